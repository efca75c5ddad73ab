package unnamed

object PersonalInfoPreferences : UserPreferences() {

    var personalInfoExplanationShown: Boolean
        /**
         * Reads false until the flag has been written at least once.
         */
        inline get() = preferenceHolder().sharedPreferences().getBoolean("personal_info_explanation_is_shown", false)
        inline set(value) {
            // apply() writes to disk asynchronously, but the next read already sees the new value.
            preferenceHolder().sharedPreferences().edit().putBoolean("personal_info_explanation_is_shown", value).apply()
        }

}
