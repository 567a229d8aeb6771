/*
 * Defines action names as Kotlin const strings, so each use is inlined as a literal where it is
 * written. Changing a value changes what callers pass only after they are recompiled. Callers rely
 * on the exact literal, not on the constant's name. Many names exist both as a bare verb and as a
 * click_ form, such as CLOSE and CLICK_CLOSE. These are separate strings and never match each
 * other.
 */
package com.lorvivia.data

object Action {

    const val CLICK = "click"
    const val VIEW = "view"
    const val SKIP = "skip"
    const val CLICK_TO = "click_to"
    const val CLICK_LOGIN = "click_login"
    const val CLICK_BACK = "click_back"
    const val CLICK_SELECT = "click_select"
    const val CHANGE = "change"
    const val CLICK_INSTALL = "click_install"
    const val PREVIEW = "preview"
    const val USAGE = "usage"
    const val SELECT = "select"
    const val FIND = "find"
    const val FOUND = "found"
    const val PREVIEW_MODE = "preview_mode"
    const val VIEW_MODE = "view_mode"
    const val TO = "to"
    const val SELECTED = "selected"
    const val OPEN = "open"
    const val INSTALL = "install"
    const val CLICK_FIND = "click_find"
    const val CLICK_CHECK = "click_check"
    const val CLICK_UNLOCK = "click_unlock"
    const val RETRY = "retry"
    const val CLICK_BUY = "click_buy"
    const val RESTORE = "restore"
    const val CLICK_LINK = "click_link"
    const val REFRESH = "refresh"
    const val CLICK_DOWNLOAD = "click_download"
    const val CLOSE = "close"
    const val CLICK_APPLY = "click_apply"
    const val UNLOCK = "unlock"
    const val CLICK_CLOSE = "click_close"
    const val APPLY = "apply"
    const val SHOW = "show"
    const val SEND = "send"
    const val SWIPE = "swipe"
    /**
     * Holds "swipe_prev", which is not spelled like its name; SWIPE_RIGHT likewise holds
     * "swipe_next", so any match must use these values.
     */
    const val SWIPE_LEFT = "swipe_prev"
    const val SWIPE_RIGHT = "swipe_next"
    const val CLEAR = "clear"
    const val CLICK_CLEAR = "click_clear"
    const val DISMISS = "dismiss"
    const val LOAD = "load"
    const val LOGIN = "login"
    const val LOGOUT = "logout"
    const val CLICK_CANCEL = "click_cancel"
    const val RESUME = "resume"
    const val STOP = "stop"
    const val SWITCH = "switch"
    const val REMOVE = "remove"
    const val GET = "get"

    const val REMOVE_ADS = "remove_ads"
    const val DISABLE_ADS = "disable_ads"
    const val BUY = "buy"

    const val SET = "set"
    const val CLICK_UP = "click_up"
    const val ADD = "add"
    const val PUSH = "push"
    const val ROWS_PER_SESSION = "rows_per_session"

    const val DESCRIBE = "describe"
    const val CREATE = "create"

    const val CANCEL = "cancel"
    const val START = "start"

    const val UNLOCK_FOR_REWARD = "unlock_for_reward"
    const val CONFIRM = "confirm"

    const val DOWNLOAD = "download"

    const val CLICK_NEW = "click_new"
    const val CLICK_TAG = "click_tag"

    const val DONT_PUBLISH = "dont_publish"
    const val CLICK_PUBLISH = "click_publish"

    const val BUY_COINS = "buy_coins"

    const val CLICK_RECEIVE = "click_receive"
    const val CLICK_DELETE = "click_delete"
    const val CLICK_PLAY = "click_play"
    const val CLICK_REMOVE = "click_remove"
    const val CLICK_SOURCE = "click_source"
    const val CLICK_UPLOAD = "click_upload"
    /**
     * The value ends in plural "subscriptions" while the name is singular, so anything filtering
     * on the string must use the value as written.
     */
    const val CLICK_TO_SUBSCRIPTION = "click_to_subscriptions"
    const val START_OVER = "start_over"
    const val CLICK_LOCK = "click_lock"
    const val SUBSCRIBE = "subscribe"

    const val CLICK_OPEN = "click_open"
    const val CLICK_STOP = "click_stop"

    const val CLICK_LOGOUT = "click_logout"

    const val CLICK_AUTH = "click_auth"

    const val CLICK_RETRY = "click_retry"
}
