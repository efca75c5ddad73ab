/*
 * Holds one user's account state as Gson reads it from JSON, with each property bound to a key by
 * @SerializedName, plus a few helpers that work on that state. Partial updates come in through
 * applyUserHearts and applyEarnedCredits. Each overwrites the heart and game-availability fields
 * and then calls UserSession.refresh(). isWaitingForHeart and hasAvailableGameSlots read those
 * same fields, so their answers change after every apply call. removeChest and
 * updateChestRemainingTime change the chest list in place. equals, hashCode and toString read
 * nearly every property and treat an unset lateinit balance as null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var with a default, so Gson can simply skip keys missing from the JSON:
 * nullable properties stay null, while credits, needToShowDialogForNewApp,
 * shouldShowInviteGamePrompt and hasNewNotification keep 0 or false.
 */
class User {
    @SerializedName("externalId")
    var externalId: String? = null

    @SerializedName("email")
    var email: String? = null

    /**
     * Non-null Int, so a missing key leaves 0; hashCode adds it as is rather than through
     * hashCode().
     */
    @SerializedName("credits")
    var credits: Int = 0

    @SerializedName("currency")
    var currency: String? = null

    /**
     * If the JSON has no such key this stays unset, and reading it throws
     * UninitializedPropertyAccessException. That is why equals, hashCode and toString check
     * isInitialized first.
     */
    @SerializedName("userBalanceWithCurrency")
    lateinit var userBalanceWithCurrency: String

    @SerializedName("lastGivenHeart")
    var lastGivenHeart: String? = null

    /**
     * Kept as text, but isWaitingForHeart parses it with toLong. A non-empty value must therefore
     * be a decimal integer, or that call throws NumberFormatException.
     */
    @SerializedName("timeLeftToNextHeart")
    var timeLeftToNextHeart: String? = null

    @SerializedName("timeToMaxHearts")
    var timeToMaxHearts: String? = null

    @SerializedName("canWatchVideoForHeart")
    var canWatchVideoForHeart: Boolean? = null

    @SerializedName("canWatchAdToDoubleCredits")
    var canWatchAdToDoubleCredits: Boolean? = null

    @SerializedName("needToLoadRewardedVideo")
    var needToLoadRewardedVideo: Boolean? = null

    /**
     * Three states matter: isWaitingForHeart treats null the same as true. applyEarnedCredits
     * always sets it to false.
     */
    @SerializedName("haveMaxHearts")
    var haveMaxHearts: Boolean? = null

    @SerializedName("needToShowDialogForNewApp")
    var needToShowDialogForNewApp: Boolean = false

    /**
     * Same lateinit rule as userBalanceWithCurrency: unset until Gson finds the key, and guarded
     * by isInitialized in equals, hashCode and toString.
     */
    @SerializedName("userBalance")
    lateinit var userBalance: String

    /**
     * Each of the three Max fields caps its matching numberOfAvailable count.
     * hasAvailableGameSlots needs all six values non-null before it compares them.
     */
    @SerializedName("numberOfAvailableRectangleGamesMax")
    var numberOfAvailableRectangleGamesMax: Int? = null

    @SerializedName("photo")
    var photo: String? = null

    @SerializedName("shouldShowInviteGamePrompt")
    var shouldShowInviteGamePrompt: Boolean = false

    @SerializedName("infoPopUpTag")
    var infoPopUpTag: String? = null

    @SerializedName("needToShowPhoneVerification")
    var needToShowPhoneVerification: Boolean? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("adUnitsConfig")
    var adUnitsConfig: Map<String, List<String>>? = null

    @SerializedName("calendar")
    var calendar: List<CalendarDay>? = null

    /**
     * A MutableList because removeChest and updateChestRemainingTime change it in place. Both use
     * !!, so they throw NullPointerException when the key was missing and this is null.
     */
    @SerializedName("chests")
    var chests: MutableList<Chest>? = null

    @SerializedName("badges")
    var badges: List<Badge>? = null

    @SerializedName("pendingRewards")
    var pendingRewards: List<Giveaway>? = null

    @SerializedName("pendingMoneyReward")
    var pendingMoneyReward: List<Giveaway>? = null

    @SerializedName("numberOfAvailableAds")
    var numberOfAvailableAds: Int? = null

    @SerializedName("numberOfAvailablePuzzleGames")
    var numberOfAvailablePuzzleGames: Int? = null

    @SerializedName("numberOfAvailableBubbleGames")
    var numberOfAvailableBubbleGames: Int? = null

    @SerializedName("numberOfAvailableRectangleGames")
    var numberOfAvailableRectangleGames: Int? = null

    /**
     * getDemographics maps 1 to f and any other non-null value to m. null leaves gender out of the
     * string.
     */
    @SerializedName("gender")
    var gender: Int? = null

    /**
     * Copied unchanged into the m_yob part of getDemographics, with no check of its format.
     */
    @SerializedName("yearOfBirth")
    var yearOfBirth: String? = null

    @SerializedName("numberOfAvailablePuzzleGamesMax")
    var numberOfAvailablePuzzleGamesMax: Int? = null

    @SerializedName("numberOfAvailableBubbleGamesMax")
    var numberOfAvailableBubbleGamesMax: Int? = null

    @SerializedName("telephone")
    var telephone: String? = null

    @SerializedName("canUseAyetStudioOfferwall")
    var canUseAyetStudioOfferwall: Boolean? = null

    @SerializedName("canUseAdscendOfferwall")
    var canUseAdscendOfferwall: Boolean? = null

    @SerializedName("canUseAdscendSurveys")
    var canUseAdscendSurveys: Boolean? = null

    @SerializedName("canUseOfferwall")
    var canUseOfferwall: Boolean? = null

    @SerializedName("canMakeMoreTheoremReactSurveys")
    var canMakeMoreTheoremReactSurveys: Boolean? = null

    @SerializedName("canUseAdditionalOffers")
    var canUseAdditionalOffers: Boolean? = null

    @SerializedName("canUseOwnOfferwall")
    var canUseOwnOfferwall: Boolean? = null

    @SerializedName("canWatchMoreVideos")
    var canWatchMoreVideos: Boolean? = null

    @SerializedName("canWatchMoreVideosAppBrain")
    var canWatchMoreVideosAppBrain: Boolean? = null

    /**
     * The JSON key is spelled differently from the property. Gson matches only the annotation
     * value, so renaming the property does not change parsing.
     */
    @SerializedName("canWatchMorePollfishSuryveys")
    var canWatchMorePollfishSurveys: Boolean? = null

    @SerializedName("shouldShowInviteFriendPrompt")
    var shouldShowInviteFriendPrompt: Boolean? = null

    @SerializedName("infoPopUpMessage")
    var infoPopUpMessage: String? = null

    @SerializedName("canUseMemoryGame")
    var canUseMemoryGame: Boolean? = null

    @SerializedName("needToWatchVideoForMemoryGame")
    var needToWatchVideoForMemoryGame: Boolean? = null

    @SerializedName("canSolveMoreMemoryGames")
    var canSolveMoreMemoryGames: Boolean? = null

    @SerializedName("canUseWatchVideoOption")
    var canUseWatchVideoOption: Boolean? = null

    @SerializedName("needToWatchVideoToPlay")
    var needToWatchVideoToPlay: Boolean? = null

    @SerializedName("canUseTicTacToeGame")
    var canUseTicTacToeGame: Boolean? = null

    @SerializedName("canPlayMoreTicTacToeGames")
    var canPlayMoreTicTacToeGames: Boolean? = null

    @SerializedName("needToWatchVideoToPlayTicTacToe")
    var needToWatchVideoToPlayTicTacToe: Boolean? = null

    @SerializedName("canSolveMoreMathGames")
    var canSolveMoreMathGames: Boolean? = null

    @SerializedName("canPlayMoreBubbleGames")
    var canPlayMoreBubbleGames: Boolean? = null

    @SerializedName("canPlayMorePuzzleGames")
    var canPlayMorePuzzleGames: Boolean? = null

    @SerializedName("canPlayMoreRectangleGames")
    var canPlayMoreRectangleGames: Boolean? = null

    @SerializedName("hasNewNotification")
    var hasNewNotification: Boolean = false

    /**
     * Gson matches the annotation value adress, not the property name, so the key must keep that
     * spelling to be read.
     */
    @SerializedName("adress")
    var address: String? = null

    /**
     * Bound to the JSON key id. It is the first term of hashCode and appears as id in toString.
     */
    @SerializedName("id")
    var userId: String? = null

    @SerializedName("language")
    var language: String? = null

    @SerializedName("referralLink")
    var referralLink: String? = null

    @SerializedName("canSolveMoreCaptchas")
    var canSolveMoreCaptchas: Boolean? = null

    @SerializedName("linkForPairing")
    var linkForPairing: String? = null

    /**
     * Left out of equals, hashCode and toString, so two users that differ only here compare equal
     * and hash the same.
     */
    @SerializedName("hasUnlimitedLives")
    var hasUnlimitedLives: Boolean? = null

    // Builds the targeting string "m_gender:<m|f>,m_yob:<year>" from the known parts
    fun getDemographics(): String {
        // Builds the string step by step. gender 2 and no yearOfBirth gives m_gender:m. No gender
        // with a yearOfBirth gives only m_yob:<year>. Both null gives the empty string.
        var demographics = ""
        if (gender != null) {
            demographics += "m_gender:" + if (gender == 1) "f" else "m"
        }
        if (yearOfBirth != null) {
            // The comma is added only when a gender part is already there, so the result never
            // starts with a separator.
            if (demographics.isEmpty())
                demographics = "m_yob:" + yearOfBirth
            else
                demographics += ",m_yob:" + yearOfBirth
        }
        return demographics
    }

    /**
     * True only when every game type is strictly below its cap. For example, bubble 2 of 3 and
     * puzzle 1 of 3 but rectangle 3 of 3 gives false, since 3 < 3 fails. Any null among the six
     * values also gives false.
     */
    fun hasAvailableGameSlots(): Boolean =
        with(numberOfAvailableBubbleGames) {
            // Inside with, this is numberOfAvailableBubbleGames. The other values are mutable
            // properties that Kotlin will not smart-cast after the null checks, so they need !!.
            // The && chain stops before any !! can meet a null.
            this != null &&
                    numberOfAvailableBubbleGamesMax != null &&
                    numberOfAvailablePuzzleGames != null &&
                    numberOfAvailablePuzzleGamesMax != null &&
                    numberOfAvailableRectangleGames != null &&
                    numberOfAvailableRectangleGamesMax != null &&
                    this < numberOfAvailableBubbleGamesMax !! &&
                    numberOfAvailablePuzzleGames !! < numberOfAvailablePuzzleGamesMax !! &&
                    numberOfAvailableRectangleGames !! < numberOfAvailableRectangleGamesMax !!
        }

    // Only waiting when hearts are known not to be at max and time is left
    fun isWaitingForHeart(): Boolean {
        // The emptiness check comes first so that toLong below never sees null or an empty string.
        return if (!this.timeLeftToNextHeart.isNullOrEmpty()) {
            when (this.haveMaxHearts) {
                true, null -> false
                // Parsed as a count: 5 gives true, while 0 or any negative value gives false.
                false -> this.timeLeftToNextHeart?.toLong()!! > 0
            }
        } else {
            false
        }
    }

    fun removeChest(chestId: String) {
        // findLast takes the last chest whose id matches. If nothing matches it gives null, and
        // removing null leaves the list unchanged.
        val chest = chests!!.findLast { it.getId() == chestId }
        // Removes at most one element per call, the first one equal to the chest that was found.
        chests!!.remove(chest)
    }

    fun updateChestRemainingTime(chestId: String, newRemainingTime: String) {
        // Changes every chest with the given id, not just the first one. An id that matches
        // nothing is ignored without error.
        chests!!.forEach {
            if (it.getId() == chestId) {
                it.setRemainingTime(newRemainingTime)
            }
        }
    }

    /**
     * Copies the counts and flags from userHearts, but not the three Max caps, so
     * hasAvailableGameSlots then compares new counts against the old caps.
     */
    fun applyUserHearts(userHearts: UserHearts){
        this.numberOfAvailableRectangleGames = userHearts.rectangleGameHearts
        this.numberOfAvailableBubbleGames = userHearts.bubbleGameHearts
        this.numberOfAvailablePuzzleGames = userHearts.puzzleGameHearts
        this.lastGivenHeart = userHearts.lastGivenHeart
        this.timeLeftToNextHeart = userHearts.timeLeftToNextHeart
        this.timeToMaxHearts = userHearts.timeToMaxHearts
        this.haveMaxHearts = userHearts.haveMaxHearts
        this.canWatchVideoForHeart = userHearts.canWatchVideoForHeart
        this.canSolveMoreMathGames = userHearts.canSolveMoreMathGames
        this.canSolveMoreMemoryGames = userHearts.canSolveMoreMemoryGames
        this.canPlayMoreTicTacToeGames = userHearts.canPlayMoreTicTacToeGames
        this.canPlayMoreBubbleGames = userHearts.canPlayMoreBubbleGames
        this.canPlayMoreRectangleGames = userHearts.canPlayMoreRectangleGames
        this.canPlayMorePuzzleGames = userHearts.canPlayMorePuzzleGames
        // Called only after all fields are assigned, so refresh runs once, against the complete
        // updated state.
        UserSession.refresh()
    }

    /**
     * Takes the heart timers and the ad flags from a reward result. The credits field itself is
     * left as it is.
     */
    fun applyEarnedCredits(earnedCredits: RewardStatus){
        this.canWatchAdToDoubleCredits = earnedCredits.canWatchAdToDoubleCredits
        this.canWatchVideoForHeart = earnedCredits.canWatchVideoForHeart
        // Sets false explicitly instead of reading it from the result. After this,
        // isWaitingForHeart depends only on timeLeftToNextHeart.
        this.haveMaxHearts = false
        this.timeLeftToNextHeart = earnedCredits.timeLeftToNextHeart
        this.timeToMaxHearts = earnedCredits.timeToMaxHearts
        // As in applyUserHearts, refresh runs only after every assignment above.
        UserSession.refresh()
    }

    /**
     * Compares field by field and returns false at the first difference. Lists and the map are
     * compared with their own equals, which checks elements in order.
     */
    override fun equals(other: Any?): Boolean {
        // The identity check returns early, and the type check rejects null and any other class
        // before other is smart-cast to User.
        if (this === other) return true
        if (other !is User) return false

        // userId is compared first, so users with different ids stop here without the remaining
        // checks.
        if (userId != other.userId) return false
        if (chests != other.chests) return false
        if (calendar != other.calendar) return false
        if (canUseOfferwall != other.canUseOfferwall) return false
        if (badges != other.badges) return false
        if (pendingRewards != other.pendingRewards) return false
        if (pendingMoneyReward != other.pendingMoneyReward) return false
        if (canWatchMoreVideos != other.canWatchMoreVideos) return false
        if (canUseMemoryGame != other.canUseMemoryGame) return false
        if (canWatchMoreVideosAppBrain != other.canWatchMoreVideosAppBrain) return false
        if (shouldShowInviteFriendPrompt != other.shouldShowInviteFriendPrompt) return false
        if (canWatchMorePollfishSurveys != other.canWatchMorePollfishSurveys) return false
        if (canUseWatchVideoOption != other.canUseWatchVideoOption) return false
        if (needToWatchVideoForMemoryGame != other.needToWatchVideoForMemoryGame) return false
        if (canSolveMoreMemoryGames != other.canSolveMoreMemoryGames) return false
        if (needToWatchVideoToPlay != other.needToWatchVideoToPlay) return false
        if (canUseTicTacToeGame != other.canUseTicTacToeGame) return false
        if (canPlayMoreTicTacToeGames != other.canPlayMoreTicTacToeGames) return false
        if (needToWatchVideoToPlayTicTacToe != other.needToWatchVideoToPlayTicTacToe) return false
        if (canSolveMoreMathGames != other.canSolveMoreMathGames) return false
        if (canPlayMorePuzzleGames != other.canPlayMorePuzzleGames) return false
        if (canPlayMoreRectangleGames != other.canPlayMoreRectangleGames) return false
        if (canSolveMoreCaptchas != other.canSolveMoreCaptchas) return false
        if (canUseAyetStudioOfferwall != other.canUseAyetStudioOfferwall) return false
        if (canUseAdscendOfferwall != other.canUseAdscendOfferwall) return false
        if (canUseAdscendSurveys != other.canUseAdscendSurveys) return false
        if (numberOfAvailableAds != other.numberOfAvailableAds) return false
        if (email != other.email) return false
        if (telephone != other.telephone) return false
        if (referralLink != other.referralLink) return false
        if (photo != other.photo) return false
        if (name != other.name) return false
        if (hasNewNotification != other.hasNewNotification) return false
        if (address != other.address) return false
        if (externalId != other.externalId) return false
        if (language != other.language) return false
        if (currency != other.currency) return false
        // An unset lateinit balance counts as null here. Two users with the balance unset are
        // equal on this field, while unset versus set makes them unequal.
        if ((if (::userBalance.isInitialized) userBalance else null) !=
            (if (other::userBalance.isInitialized) other.userBalance else null)) return false
        if ((if (::userBalanceWithCurrency.isInitialized) userBalanceWithCurrency else null) !=
            (if (other::userBalanceWithCurrency.isInitialized) other.userBalanceWithCurrency else null)) return false
        // credits is a non-null Int, so it is compared directly with no null handling.
        if (credits != other.credits) return false
        if (numberOfAvailablePuzzleGames != other.numberOfAvailablePuzzleGames) return false
        if (numberOfAvailableRectangleGames != other.numberOfAvailableRectangleGames) return false
        if (canMakeMoreTheoremReactSurveys != other.canMakeMoreTheoremReactSurveys) return false
        if (numberOfAvailablePuzzleGamesMax != other.numberOfAvailablePuzzleGamesMax) return false
        if (numberOfAvailableRectangleGamesMax != other.numberOfAvailableRectangleGamesMax) return false
        if (needToShowPhoneVerification != other.needToShowPhoneVerification) return false
        if (adUnitsConfig != other.adUnitsConfig) return false
        if (lastGivenHeart != other.lastGivenHeart) return false
        if (timeLeftToNextHeart != other.timeLeftToNextHeart) return false
        if (timeToMaxHearts != other.timeToMaxHearts) return false
        if (canWatchVideoForHeart != other.canWatchVideoForHeart) return false
        if (canWatchAdToDoubleCredits != other.canWatchAdToDoubleCredits) return false
        if (needToLoadRewardedVideo != other.needToLoadRewardedVideo) return false
        if (haveMaxHearts != other.haveMaxHearts) return false
        if (infoPopUpTag != other.infoPopUpTag) return false
        if (infoPopUpMessage != other.infoPopUpMessage) return false
        if (canUseAdditionalOffers != other.canUseAdditionalOffers) return false
        if (needToShowDialogForNewApp != other.needToShowDialogForNewApp) return false
        if (linkForPairing != other.linkForPairing) return false
        if (shouldShowInviteGamePrompt != other.shouldShowInviteGamePrompt) return false
        if (gender != other.gender) return false
        if (yearOfBirth != other.yearOfBirth) return false
        if (numberOfAvailableBubbleGames != other.numberOfAvailableBubbleGames) return false
        if (numberOfAvailableBubbleGamesMax != other.numberOfAvailableBubbleGamesMax) return false
        if (canPlayMoreBubbleGames != other.canPlayMoreBubbleGames) return false
        // The fields compared here are the same ones hashCode mixes in, so equal users always get
        // equal hashes. A field added to one method has to go into the other to keep that true.
        if (canUseOwnOfferwall != other.canUseOwnOfferwall) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 scheme in the same field order as equals. Int arithmetic wraps
     * silently on overflow. Since every field is a mutable var, the hash changes whenever a listed
     * field is reassigned, for example by applyUserHearts.
     */
    override fun hashCode(): Int {
        // A null userId starts the sum at 0. With chests also null, the next step gives 31 * 0 + 0
        // = 0.
        var result = userId?.hashCode() ?: 0
        result = 31 * result + (chests?.hashCode() ?: 0)
        result = 31 * result + (calendar?.hashCode() ?: 0)
        result = 31 * result + (canUseOfferwall?.hashCode() ?: 0)
        result = 31 * result + (badges?.hashCode() ?: 0)
        result = 31 * result + (pendingRewards?.hashCode() ?: 0)
        result = 31 * result + (pendingMoneyReward?.hashCode() ?: 0)
        result = 31 * result + (canWatchMoreVideos?.hashCode() ?: 0)
        result = 31 * result + (canUseMemoryGame?.hashCode() ?: 0)
        result = 31 * result + (canWatchMoreVideosAppBrain?.hashCode() ?: 0)
        result = 31 * result + (shouldShowInviteFriendPrompt?.hashCode() ?: 0)
        result = 31 * result + (canWatchMorePollfishSurveys?.hashCode() ?: 0)
        result = 31 * result + (canUseWatchVideoOption?.hashCode() ?: 0)
        result = 31 * result + (needToWatchVideoForMemoryGame?.hashCode() ?: 0)
        result = 31 * result + (canSolveMoreMemoryGames?.hashCode() ?: 0)
        result = 31 * result + (needToWatchVideoToPlay?.hashCode() ?: 0)
        result = 31 * result + (canUseTicTacToeGame?.hashCode() ?: 0)
        result = 31 * result + (canPlayMoreTicTacToeGames?.hashCode() ?: 0)
        result = 31 * result + (needToWatchVideoToPlayTicTacToe?.hashCode() ?: 0)
        result = 31 * result + (canSolveMoreMathGames?.hashCode() ?: 0)
        result = 31 * result + (canPlayMorePuzzleGames?.hashCode() ?: 0)
        result = 31 * result + (canPlayMoreRectangleGames?.hashCode() ?: 0)
        result = 31 * result + (canSolveMoreCaptchas?.hashCode() ?: 0)
        result = 31 * result + (canUseAyetStudioOfferwall?.hashCode() ?: 0)
        result = 31 * result + (canUseAdscendOfferwall?.hashCode() ?: 0)
        result = 31 * result + (canUseAdscendSurveys?.hashCode() ?: 0)
        result = 31 * result + (numberOfAvailableAds?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (telephone?.hashCode() ?: 0)
        result = 31 * result + (referralLink?.hashCode() ?: 0)
        result = 31 * result + (photo?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        // Non-null Booleans add 1 or 0 rather than Boolean.hashCode(). A true hasNewNotification
        // adds 1 to the running total.
        result = 31 * result + (if (hasNewNotification) 1 else 0)
        result = 31 * result + (address?.hashCode() ?: 0)
        result = 31 * result + (externalId?.hashCode() ?: 0)
        result = 31 * result + (language?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        // Unset lateinit balances add 0, matching the null treatment in equals so the two methods
        // stay consistent.
        result = 31 * result + (if (::userBalance.isInitialized) userBalance.hashCode() else 0)
        result = 31 * result + (if (::userBalanceWithCurrency.isInitialized) userBalanceWithCurrency.hashCode() else 0)
        // credits is added as its own value, so credits 7 adds 7 to 31 times the running total.
        result = 31 * result + credits
        result = 31 * result + (numberOfAvailablePuzzleGames?.hashCode() ?: 0)
        result = 31 * result + (numberOfAvailableRectangleGames?.hashCode() ?: 0)
        result = 31 * result + (canMakeMoreTheoremReactSurveys?.hashCode() ?: 0)
        result = 31 * result + (numberOfAvailablePuzzleGamesMax?.hashCode() ?: 0)
        result = 31 * result + (numberOfAvailableRectangleGamesMax?.hashCode() ?: 0)
        result = 31 * result + (needToShowPhoneVerification?.hashCode() ?: 0)
        result = 31 * result + (adUnitsConfig?.hashCode() ?: 0)
        result = 31 * result + (lastGivenHeart?.hashCode() ?: 0)
        result = 31 * result + (timeLeftToNextHeart?.hashCode() ?: 0)
        result = 31 * result + (timeToMaxHearts?.hashCode() ?: 0)
        result = 31 * result + (canWatchVideoForHeart?.hashCode() ?: 0)
        result = 31 * result + (canWatchAdToDoubleCredits?.hashCode() ?: 0)
        result = 31 * result + (needToLoadRewardedVideo?.hashCode() ?: 0)
        result = 31 * result + (haveMaxHearts?.hashCode() ?: 0)
        result = 31 * result + (infoPopUpTag?.hashCode() ?: 0)
        result = 31 * result + (infoPopUpMessage?.hashCode() ?: 0)
        result = 31 * result + (canUseAdditionalOffers?.hashCode() ?: 0)
        result = 31 * result + (if (needToShowDialogForNewApp) 1 else 0)
        result = 31 * result + (linkForPairing?.hashCode() ?: 0)
        result = 31 * result + (if (shouldShowInviteGamePrompt) 1 else 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (yearOfBirth?.hashCode() ?: 0)
        result = 31 * result + (numberOfAvailableBubbleGames?.hashCode() ?: 0)
        result = 31 * result + (numberOfAvailableBubbleGamesMax?.hashCode() ?: 0)
        result = 31 * result + (canPlayMoreBubbleGames?.hashCode() ?: 0)
        result = 31 * result + (canUseOwnOfferwall?.hashCode() ?: 0)
        return result
    }

    /**
     * Writes the same fields that equals compares. Unset lateinit balances print as null instead
     * of throwing.
     */
    override fun toString(): String {
        // Some labels differ from the property names: id is userId, coins is credits, adUnitsMap
        // is adUnitsConfig, and canPlayMoreRectGames is canPlayMoreRectangleGames. Lists and the
        // map print through their own toString.
        return "User(id=$userId, chests=$chests, calendar=$calendar, canUseOfferwall=$canUseOfferwall, " +
                "badges=$badges, pendingRewards=$pendingRewards, pendingMoneyReward=$pendingMoneyReward, " +
                "canWatchMoreVideos=$canWatchMoreVideos, canUseMemoryGame=$canUseMemoryGame, " +
                "canWatchMoreVideosAppBrain=$canWatchMoreVideosAppBrain, " +
                "shouldShowInviteFriendPrompt=$shouldShowInviteFriendPrompt, " +
                "canWatchMorePollfishSurveys=$canWatchMorePollfishSurveys, " +
                "canUseWatchVideoOption=$canUseWatchVideoOption, " +
                "needToWatchVideoForMemoryGame=$needToWatchVideoForMemoryGame, " +
                "canSolveMoreMemoryGames=$canSolveMoreMemoryGames, " +
                "needToWatchVideoToPlay=$needToWatchVideoToPlay, " +
                "canUseTicTacToeGame=$canUseTicTacToeGame, " +
                "canPlayMoreTicTacToeGames=$canPlayMoreTicTacToeGames, " +
                "needToWatchVideoToPlayTicTacToe=$needToWatchVideoToPlayTicTacToe, " +
                "canSolveMoreMathGames=$canSolveMoreMathGames, " +
                "canPlayMorePuzzleGames=$canPlayMorePuzzleGames, " +
                "canPlayMoreRectGames=$canPlayMoreRectangleGames, " +
                "canSolveMoreCaptchas=$canSolveMoreCaptchas, " +
                "canUseAyetStudioOfferwall=$canUseAyetStudioOfferwall, " +
                "canUseAdscendOfferwall=$canUseAdscendOfferwall, " +
                "canUseAdscendSurveys=$canUseAdscendSurveys, " +
                "numberOfAvailableAds=$numberOfAvailableAds, email=$email, telephone=$telephone, " +
                "referralLink=$referralLink, photo=$photo, name=$name, " +
                "hasNewNotification=$hasNewNotification, address=$address, externalId=$externalId, " +
                "language=$language, currency=$currency, " +
                "userBalance=${if (::userBalance.isInitialized) userBalance else null}, " +
                "userBalanceWithCurrency=${if (::userBalanceWithCurrency.isInitialized) userBalanceWithCurrency else null}, " +
                "coins=$credits, " +
                "numberOfAvailablePuzzleGames=$numberOfAvailablePuzzleGames, " +
                "numberOfAvailableRectangleGames=$numberOfAvailableRectangleGames, " +
                "canMakeMoreTheoremReactSurveys=$canMakeMoreTheoremReactSurveys, " +
                "numberOfAvailablePuzzleGamesMax=$numberOfAvailablePuzzleGamesMax, " +
                "numberOfAvailableRectangleGamesMax=$numberOfAvailableRectangleGamesMax, " +
                "needToShowPhoneVerification=$needToShowPhoneVerification, " +
                "adUnitsMap=$adUnitsConfig, " +
                "lastGivenHeart=$lastGivenHeart, " +
                "timeLeftToNextHeart=$timeLeftToNextHeart, " +
                "timeToMaxHearts=$timeToMaxHearts, " +
                "canWatchVideoForHeart=$canWatchVideoForHeart, " +
                "canWatchAdToDoubleCredits=$canWatchAdToDoubleCredits, " +
                "needToLoadRewardedVideo=$needToLoadRewardedVideo, " +
                "haveMaxHearts=$haveMaxHearts, " +
                "infoPopUpTag=$infoPopUpTag, " +
                "infoPopUpMessage=$infoPopUpMessage, " +
                "canUseAdditionalOffers=$canUseAdditionalOffers, " +
                "needToShowDialogForNewApp=$needToShowDialogForNewApp, " +
                "linkForPairing=$linkForPairing, " +
                "shouldShowInviteGamePrompt=$shouldShowInviteGamePrompt, " +
                "gender=$gender, " +
                "yearOfBirth=$yearOfBirth, " +
                "numberOfAvailableBubbleGames=$numberOfAvailableBubbleGames, " +
                "numberOfAvailableBubbleGamesMax=$numberOfAvailableBubbleGamesMax, " +
                "canPlayMoreBubbleGames=$canPlayMoreBubbleGames, " +
                "canUseOwnOfferwall=$canUseOwnOfferwall)"
    }
}
