/*
 * String constants for notification kinds, covering errors, feedback, authentication, push
 * messages, report outcomes and author block failures. Each value is its constant name in lower
 * case.
 */
package com.lorvivia.data

object Notification {
    const val ERROR_REWARDED = "error_rewarded"
    const val NOTIFICATION = "notification"
    const val FEEDBACK = "feedback"
    const val AUTH = "auth"
    const val PUSH_LINK = "push_link"
    const val PUSH_TEXT = "push_text"
    const val OWN_NOTIFICATION = "own_notification"
    const val SEND_REPORT_ERROR = "send_report_error"
    const val REPORT_SENT = "report_sent"
    const val REPORT_ALREADY_SENT = "report_already_sent"
    const val BLOCK_AUTHOR_ERROR = "block_author_error"
    const val UNBLOCK_AUTHOR_ERROR = "unblock_author_error"
}
