/*
 * Lists complaint categories, each paired with a lowercase snake-case string that matches its
 * constant name.
 */
package com.lorvivia.data.api

/**
 * With no SerializedName annotations, Gson would use the uppercase constant names, so code that
 * needs the wire form must read stringName.
 */
enum class ApiComplaintType(val stringName: String) {
    HARASSMENT_AND_INSULT("harassment_and_insult"),
    PORNOGRAPHY("pornography"),
    PERSONAL_DATA("personal_data"),
    VIOLENCE_SHOCKING("violence_shocking"),
    DRAG("drag"),
    HATE("hate"),
    EXTREMIST_TERROR_ACTIVITY("extremist_terror_activity"),
    LGBT("lgbt"),
    NUDITY_AND_EROTICA("nudity_and_erotica"),
    MINORS_INSULTING("minors_insulting"),
    WEAPONRY_OR_DRUGS_CREATING_INSTRUCTION("weaponry_or_drugs_creating_instruction"),
    ALCOHOL_SMOKING_DRUGS_PROPAGANDA("alcohol_smoking_drugs_propaganda"),
    GAMBLING_AGITATION("gambling_agitation"),
    INAPPROPRIATE_USERNAME("inappropriate_username"),
    PROFANITY("profanity");
}
