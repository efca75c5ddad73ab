/*
 * Maps one JSON settings object onto mutable properties through Gson @SerializedName keys, and
 * gives it value semantics for comparing and logging. When Gson builds a Config it uses the
 * no-argument constructor, so any key the JSON lacks keeps its initializer: null for nullable
 * fields, and 0.0, 0 or false for the rest. equals and hashCode walk the same 64 fields in the
 * same order, so configs that compare equal also share a hash. toString renders the fields into
 * one line for logs. Every property is a var, so any edit after construction changes both equality
 * and hash.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A field typed without ? and given a default cannot tell a missing key from one sent with that
 * default value; only the nullable fields can show that the server left a key out.
 */
class Config {
    @SerializedName("econtMinCashout")
    var econtMinCashout = 0.0

    @SerializedName("paypalMinCashout")
    var paypalMinCashout = 0.0

    /**
     * Nullable Boolean with three states: true, false, or null when the key was not sent. Kotlin
     * makes every reader decide how null is treated instead of silently reading it as false.
     */
    @SerializedName("shouldUseEmailForPayPal")
    var shouldUseEmailForPayPal: Boolean? = null

    @SerializedName("revolutMinCashout")
    var revolutMinCashout = 0.0

    /**
     * Kept as text, not a number. equals compares the raw strings, so "5" and "5.0" make two
     * configs unequal, and any arithmetic needs the reader to parse the value first.
     */
    @SerializedName("ticTakToePrize")
    var ticTakToePrize: String? = null

    @SerializedName("pollfishSurveyPrize")
    var pollfishSurveyPrize: String? = null

    @SerializedName("rewardedVideoTimer")
    var rewardedVideoTimer: Int? = null

    @SerializedName("referralInitialCredits")
    var referralInitialCredits: Int? = null

    @SerializedName("referralAdditionalCredits")
    var referralAdditionalCredits: Int? = null

    @SerializedName("referralCreditsNeededForAdditionalPrize")
    var referralCreditsNeededForAdditionalPrize: Int? = null

    @SerializedName("referralMoneyValue")
    var referralMoneyValue: String? = null

    @SerializedName("captchaUrl")
    var captchaUrl: String? = null

    @SerializedName("coinsForCentExchangeRate")
    var coinsForCentExchangeRate: String? = null

    /**
     * Non-null with default false, so a response that omits this key yields the same value as one
     * that sends false.
     */
    @SerializedName("noAds")
    var noAds = false

    @SerializedName("isVerified")
    var isVerified: Boolean? = null

    @SerializedName("canShowRatingDialog")
    var canShowRatingDialog: Boolean? = null

    @SerializedName("showRatingDialogWithdraw")
    var showRatingDialogWithdraw: Boolean? = null

    @SerializedName("needToShowPhoneVerification")
    var needToShowPhoneVerification: Boolean? = null

    @SerializedName("revolutReferralLink")
    var revolutReferralLink: String? = null

    @SerializedName("gcid")
    var gcid: String? = null

    @SerializedName("interstitialPlacementType")
    var interstitialPlacementType: Int? = null

    @SerializedName("shouldUseMopubAndroid")
    var shouldUseMopubAndroid: Boolean? = null

    @SerializedName("mopubDelaySplashMillis")
    var mopubDelaySplashMillis: Int? = null

    @SerializedName("facebookDelaySplashMillis")
    var facebookDelaySplashMillis: Int? = null

    /**
     * Gson builds this list from a JSON array. equals compares lists element by element in order,
     * so ["a","b"] and ["b","a"] make two configs unequal, and an empty list is not equal to null.
     */
    @SerializedName("offerwallOptions")
    var offerwallOptions: ArrayList<String>? = null
    @SerializedName("shouldShowAdsInGame")
    var shouldShowAdsInGame: Boolean? = null
    @SerializedName("facebookLeaderboardPostInitialLoadCount")
    var facebookLeaderboardPostInitialLoadCount: Int? = null

    @SerializedName("facebookLeaderboardInitialLoadCount")
    var facebookLeaderboardInitialLoadCount: Int? = null

    @SerializedName("timeInAppMinutes")
    var timeInAppMinutes: List<Int>? = null

    @SerializedName("facebookGiveawayInitialLoadCount")
    var facebookGiveawayInitialLoadCount: Int? = null
    /**
     * Held as the raw string the server sent. equals compares it as text, so two configs fetched
     * with different timestamps are unequal even when every other field matches.
     */
    @SerializedName("serverTimestamp")
    var serverTimestamp: String? = null
    @SerializedName("facebookGiveawayPostInitialLoadCount")
    var facebookGiveawayPostInitialLoadCount: Int? = null
    @SerializedName("providersAndroid")
    var providersAndroid: List<String>? = null
    @SerializedName("mopubGiveawayInitialLoadCount")
    var mopubGiveawayInitialLoadCount: Int? = null
    @SerializedName("shouldShowAdsAndroid")
    var shouldShowAdsAndroid = false
    @SerializedName("mopubGiveawayPostInitialLoadCount")
    var mopubGiveawayPostInitialLoadCount: Int? = null
    @SerializedName("shouldShowGiveawayAdInTicTac")
    var shouldShowGiveawayAdInTicTac = false
    @SerializedName("mopubLeaderboardInitialLoadCount")
    var mopubLeaderboardInitialLoadCount: Int? = null

    @SerializedName("mopubLeaderboardPostInitialLoadCount")
    var mopubLeaderboardPostInitialLoadCount: Int? = null

    @SerializedName("isTicTacGameAvailable")
    var isTicTacGameAvailable: Boolean? = null
    @SerializedName("mopubAdditionalLoadCount")
    var mopubAdditionalLoadCount: Int? = null
    @SerializedName("showCaptchaTasks")
    var showCaptchaTasks = false
    @SerializedName("shouldUseAdMobLoader123")
    var shouldUseAdMobLoader123 = false
    @SerializedName("shouldUseIronSourceOfferwall")
    var shouldUseIronSourceOfferwall: Boolean? = null
    @SerializedName("mopubDifferenceBetweenShownAdsAndImpressions")
    var mopubDifferenceBetweenShownAdsAndImpressions: Int? = null
    @SerializedName("additionalOfferwallCoins")
    var additionalOfferwallCoins: String? = null
    @SerializedName("shouldShowMemoryGame")
    var shouldShowMemoryGame = false
    @SerializedName("showMathGame")
    var showMathGame = false
    @SerializedName("shouldUsePollfishAsOfferwall")
    var shouldUsePollfishAsOfferwall = false
    /**
     * Plain Int fields like this one default to 0 when the key is missing, and hashCode adds them
     * straight in without boxing.
     */
    @SerializedName("watchAdBrainCredits")
    var watchAdBrainCredits = 0

    @SerializedName("mathGameCoins")
    var mathGameCoins = 0
    @SerializedName("currencyFullName")
    var currencyFullName: String? = null
    @SerializedName("memoryGameCoins")
    var memoryGameCoins = 0
    @SerializedName("bubbleGameCoins")
    var bubbleGameCoins = 0
    @SerializedName("rectangleGameCoins")
    var rectangleGameCoins = 0
    @SerializedName("puzzleGameCoins")
    var puzzleGameCoins = 0
    @SerializedName("captchaCredits")
    var captchaCredits = 0
    @SerializedName("socketBaseUrl")
    var socketBaseUrl: String? = null
    /**
     * Long? rather than Int?. Its hash comes from Long.hashCode, which folds the high and low 32
     * bits together.
     */
    @SerializedName("interstitialHourlyPeriod")
    var interstitialHourlyPeriod: Long? = null
    @SerializedName("timezone")
    var timezone: String? = null
    @SerializedName("pollfishCredits")
    var pollfishCredits = 0
    /**
     * A String, unlike the Int credit fields pollfishCredits and captchaCredits: a missing key
     * leaves null here but 0 there.
     */
    @SerializedName("surveyCredits")
    var surveyCredits: String? = null

    @SerializedName("additionalOffersCoins")
    var additionalOffersCoins: String? = null

    @SerializedName("referralCellCoins")
    var referralCellCoins: String? = null

    /**
     * Compares field by field. Strings, lists and boxed numbers use Kotlin ==, which calls equals
     * and treats two nulls as equal. The three Double fields use compareTo(...) == 0 because == on
     * primitive doubles follows IEEE rules, where NaN never equals itself. compareTo treats NaN as
     * equal to NaN and 0.0 as different from -0.0, the same distinctions doubleToLongBits makes in
     * hashCode, so equal configs hash alike.
     */
    override fun equals(other: Any?): Boolean {
        // && binds tighter than ||, so the chain runs only when other is a Config. The smart
        // cast covers every other. access.
        return this === other || other is Config &&
                timeInAppMinutes == other.timeInAppMinutes && serverTimestamp == other.serverTimestamp
                && providersAndroid == other.providersAndroid && shouldShowAdsAndroid == other.shouldShowAdsAndroid
                && shouldShowGiveawayAdInTicTac == other.shouldShowGiveawayAdInTicTac && showCaptchaTasks == other.showCaptchaTasks
                && isTicTacGameAvailable == other.isTicTacGameAvailable && shouldUseAdMobLoader123 == other.shouldUseAdMobLoader123
                && shouldShowMemoryGame == other.shouldShowMemoryGame && showMathGame == other.showMathGame
                && shouldUsePollfishAsOfferwall == other.shouldUsePollfishAsOfferwall
                && watchAdBrainCredits == other.watchAdBrainCredits && mathGameCoins == other.mathGameCoins
                && currencyFullName == other.currencyFullName && memoryGameCoins == other.memoryGameCoins
                && bubbleGameCoins == other.bubbleGameCoins && rectangleGameCoins == other.rectangleGameCoins
                && puzzleGameCoins == other.puzzleGameCoins
                && captchaCredits == other.captchaCredits && socketBaseUrl == other.socketBaseUrl
                && interstitialHourlyPeriod == other.interstitialHourlyPeriod && timezone == other.timezone
                && pollfishCredits == other.pollfishCredits && surveyCredits == other.surveyCredits
                && additionalOffersCoins == other.additionalOffersCoins
                && referralCellCoins == other.referralCellCoins
                && econtMinCashout.compareTo(other.econtMinCashout) == 0
                && paypalMinCashout.compareTo(other.paypalMinCashout) == 0
                && shouldUseEmailForPayPal == other.shouldUseEmailForPayPal
                && revolutMinCashout.compareTo(other.revolutMinCashout) == 0 && ticTakToePrize == other.ticTakToePrize
                && pollfishSurveyPrize == other.pollfishSurveyPrize
                && rewardedVideoTimer == other.rewardedVideoTimer
                && referralInitialCredits == other.referralInitialCredits
                && referralAdditionalCredits == other.referralAdditionalCredits
                && referralCreditsNeededForAdditionalPrize == other.referralCreditsNeededForAdditionalPrize
                && referralMoneyValue == other.referralMoneyValue && captchaUrl == other.captchaUrl
                && coinsForCentExchangeRate == other.coinsForCentExchangeRate
                && noAds == other.noAds && isVerified == other.isVerified
                && canShowRatingDialog == other.canShowRatingDialog
                && showRatingDialogWithdraw == other.showRatingDialogWithdraw
                && needToShowPhoneVerification == other.needToShowPhoneVerification
                && revolutReferralLink == other.revolutReferralLink && gcid == other.gcid
                && interstitialPlacementType == other.interstitialPlacementType
                && shouldUseMopubAndroid == other.shouldUseMopubAndroid
                && mopubDelaySplashMillis == other.mopubDelaySplashMillis
                && facebookDelaySplashMillis == other.facebookDelaySplashMillis
                && offerwallOptions == other.offerwallOptions
                && shouldShowAdsInGame == other.shouldShowAdsInGame
                && facebookLeaderboardPostInitialLoadCount == other.facebookLeaderboardPostInitialLoadCount
                && facebookLeaderboardInitialLoadCount == other.facebookLeaderboardInitialLoadCount
                && facebookGiveawayInitialLoadCount == other.facebookGiveawayInitialLoadCount
                && facebookGiveawayPostInitialLoadCount == other.facebookGiveawayPostInitialLoadCount
                && mopubGiveawayInitialLoadCount == other.mopubGiveawayInitialLoadCount
                && mopubGiveawayPostInitialLoadCount == other.mopubGiveawayPostInitialLoadCount
                && mopubLeaderboardInitialLoadCount == other.mopubLeaderboardInitialLoadCount
                && mopubLeaderboardPostInitialLoadCount == other.mopubLeaderboardPostInitialLoadCount
                && mopubAdditionalLoadCount == other.mopubAdditionalLoadCount
                && shouldUseIronSourceOfferwall == other.shouldUseIronSourceOfferwall
                && mopubDifferenceBetweenShownAdsAndImpressions == other.mopubDifferenceBetweenShownAdsAndImpressions
                && additionalOfferwallCoins == other.additionalOfferwallCoins
    }

    /**
     * Combines the fields with the usual multiply-by-31 scheme, in the same order as equals. A
     * field hashed here but not compared in equals would let equal configs get different hashes.
     * Changing any field after the object is stored as a HashMap key or in a HashSet leaves it
     * filed under its old hash.
     */
    override fun hashCode(): Int {
        // A null field contributes 0, here and in each ?: 0 below.
        var result = timeInAppMinutes?.hashCode() ?: 0
        result = 31 * result + (serverTimestamp?.hashCode() ?: 0)
        result = 31 * result + (providersAndroid?.hashCode() ?: 0)
        // A non-null Boolean adds 1 for true and 0 for false. Nullable Booleans below use
        // Boolean.hashCode instead, which gives 1231 or 1237, with null still giving 0.
        result = 31 * result + if (shouldShowAdsAndroid) 1 else 0
        result = 31 * result + if (shouldShowGiveawayAdInTicTac) 1 else 0
        result = 31 * result + if (showCaptchaTasks) 1 else 0
        result = 31 * result + (isTicTacGameAvailable?.hashCode() ?: 0)
        result = 31 * result + if (shouldUseAdMobLoader123) 1 else 0
        result = 31 * result + if (shouldShowMemoryGame) 1 else 0
        result = 31 * result + if (showMathGame) 1 else 0
        result = 31 * result + if (shouldUsePollfishAsOfferwall) 1 else 0
        // Int fields are added as they are. The running 31 * result may overflow and wrap around,
        // which only scrambles the hash and throws nothing.
        result = 31 * result + watchAdBrainCredits
        result = 31 * result + mathGameCoins
        result = 31 * result + (currencyFullName?.hashCode() ?: 0)
        result = 31 * result + memoryGameCoins
        result = 31 * result + bubbleGameCoins
        result = 31 * result + rectangleGameCoins
        result = 31 * result + puzzleGameCoins
        result = 31 * result + captchaCredits
        result = 31 * result + (socketBaseUrl?.hashCode() ?: 0)
        result = 31 * result + (interstitialHourlyPeriod?.hashCode() ?: 0)
        result = 31 * result + (timezone?.hashCode() ?: 0)
        result = 31 * result + pollfishCredits
        result = 31 * result + (surveyCredits?.hashCode() ?: 0)
        result = 31 * result + (additionalOffersCoins?.hashCode() ?: 0)
        result = 31 * result + (referralCellCoins?.hashCode() ?: 0)
        // A Double is hashed through its IEEE bit pattern: doubleToLongBits gives one 64-bit
        // value, and xor with its upper half shifted down folds it into 32 bits. For 1.0 the bits
        // are 0x3FF0000000000000, the xor gives 0x3FF000003FF00000, and toInt keeps the low half
        // 0x3FF00000, which is 1072693248. doubleToLongBits maps every NaN to one pattern,
        // matching how equals treats NaN.
        val temp = java.lang.Double.doubleToLongBits(econtMinCashout)
        result = 31 * result + (temp xor (temp ushr 32)).toInt()
        val temp0 = java.lang.Double.doubleToLongBits(paypalMinCashout)
        result = 31 * result + (temp0 xor (temp0 ushr 32)).toInt()
        result = 31 * result + (shouldUseEmailForPayPal?.hashCode() ?: 0)
        val temp1 = java.lang.Double.doubleToLongBits(revolutMinCashout)
        result = 31 * result + (temp1 xor (temp1 ushr 32)).toInt()
        result = 31 * result + (ticTakToePrize?.hashCode() ?: 0)
        result = 31 * result + (pollfishSurveyPrize?.hashCode() ?: 0)
        result = 31 * result + (rewardedVideoTimer?.hashCode() ?: 0)
        result = 31 * result + (referralInitialCredits?.hashCode() ?: 0)
        result = 31 * result + (referralAdditionalCredits?.hashCode() ?: 0)
        result = 31 * result + (referralCreditsNeededForAdditionalPrize?.hashCode() ?: 0)
        result = 31 * result + (referralMoneyValue?.hashCode() ?: 0)
        result = 31 * result + (captchaUrl?.hashCode() ?: 0)
        result = 31 * result + (coinsForCentExchangeRate?.hashCode() ?: 0)
        result = 31 * result + if (noAds) 1 else 0
        result = 31 * result + (isVerified?.hashCode() ?: 0)
        result = 31 * result + (canShowRatingDialog?.hashCode() ?: 0)
        result = 31 * result + (showRatingDialogWithdraw?.hashCode() ?: 0)
        result = 31 * result + (needToShowPhoneVerification?.hashCode() ?: 0)
        result = 31 * result + (revolutReferralLink?.hashCode() ?: 0)
        result = 31 * result + (gcid?.hashCode() ?: 0)
        result = 31 * result + (interstitialPlacementType?.hashCode() ?: 0)
        result = 31 * result + (shouldUseMopubAndroid?.hashCode() ?: 0)
        result = 31 * result + (mopubDelaySplashMillis?.hashCode() ?: 0)
        result = 31 * result + (facebookDelaySplashMillis?.hashCode() ?: 0)
        // The list hash depends on element order, which matches the ordered comparison in equals.
        result = 31 * result + (offerwallOptions?.hashCode() ?: 0)
        result = 31 * result + (shouldShowAdsInGame?.hashCode() ?: 0)
        result = 31 * result + (facebookLeaderboardPostInitialLoadCount?.hashCode() ?: 0)
        result = 31 * result + (facebookLeaderboardInitialLoadCount?.hashCode() ?: 0)
        result = 31 * result + (facebookGiveawayInitialLoadCount?.hashCode() ?: 0)
        result = 31 * result + (facebookGiveawayPostInitialLoadCount?.hashCode() ?: 0)
        result = 31 * result + (mopubGiveawayInitialLoadCount?.hashCode() ?: 0)
        result = 31 * result + (mopubGiveawayPostInitialLoadCount?.hashCode() ?: 0)
        result = 31 * result + (mopubLeaderboardInitialLoadCount?.hashCode() ?: 0)
        result = 31 * result + (mopubLeaderboardPostInitialLoadCount?.hashCode() ?: 0)
        result = 31 * result + (mopubAdditionalLoadCount?.hashCode() ?: 0)
        result = 31 * result + (shouldUseIronSourceOfferwall?.hashCode() ?: 0)
        result = 31 * result + (mopubDifferenceBetweenShownAdsAndImpressions?.hashCode() ?: 0)
        result = 31 * result + (additionalOfferwallCoins?.hashCode() ?: 0)
        return result
    }

    /**
     * Builds a single line of label=value pairs for logging. Null fields print as "null" through
     * string concatenation. Several labels differ from the property and JSON names:
     * timeInAppMinutes appears as inAppMinutesToLog, providersAndroid as providersList,
     * shouldShowAdsAndroid as shouldShowAds, shouldUseAdMobLoader123 as shouldUseAdMobLoader, gcid
     * as googleClientId and shouldUseMopubAndroid as shouldUseMopub, so search logs by these
     * labels.
     */
    override fun toString(): String {
        // Doubles print through Kotlin's Double-to-String conversion, so a minimum of 5 appears as
        // 5.0.
        return "Config(inAppMinutesToLog=" + timeInAppMinutes + ", serverTimestamp="+serverTimestamp+", providersList="+providersAndroid+", shouldShowAds="+shouldShowAdsAndroid+
                ", shouldShowGiveawayAdInTicTac="+shouldShowGiveawayAdInTicTac+", showCaptchaTasks="+showCaptchaTasks+", isTicTacGameAvailable="+isTicTacGameAvailable+
                ", shouldUseAdMobLoader="+shouldUseAdMobLoader123+", shouldShowMemoryGame="+shouldShowMemoryGame+", showMathGame="+showMathGame+
                ", shouldUsePollfishAsOfferwall="+shouldUsePollfishAsOfferwall+", watchAdBrainCredits="+watchAdBrainCredits+", mathGameCoins="+mathGameCoins+
                ", currencyFullName="+currencyFullName+", memoryGameCoins="+memoryGameCoins+", bubbleGameCoins="+bubbleGameCoins+
                ", rectangleGameCoins="+rectangleGameCoins+", puzzleGameCoins="+puzzleGameCoins+", captchaCredits="+captchaCredits+", socketBaseUrl="+socketBaseUrl+
                ", interstitialHourlyPeriod="+interstitialHourlyPeriod+", timezone="+timezone+", pollfishCredits="+pollfishCredits+
                ", surveyCredits="+surveyCredits+", additionalOffersCoins="+additionalOffersCoins+", referralCellCoins="+referralCellCoins+
                ", econtMinCashout="+econtMinCashout+", paypalMinCashout="+paypalMinCashout+", shouldUseEmailForPayPal="+shouldUseEmailForPayPal+
                ", revolutMinCashout="+revolutMinCashout+", ticTakToePrize="+ticTakToePrize+", pollfishSurveyPrize="+pollfishSurveyPrize+
                ", rewardedVideoTimer="+rewardedVideoTimer+", referralInitialCredits="+referralInitialCredits+", referralAdditionalCredits="+referralAdditionalCredits+
                ", referralCreditsNeededForAdditionalPrize="+referralCreditsNeededForAdditionalPrize+", referralMoneyValue="+referralMoneyValue+", captchaUrl="+captchaUrl+
                ", coinsForCentExchangeRate="+coinsForCentExchangeRate+", canShowRatingDialog="+canShowRatingDialog+", showRatingDialogWithdraw="+showRatingDialogWithdraw+
                ", needToShowPhoneVerification="+needToShowPhoneVerification+", revolutReferralLink="+revolutReferralLink+", googleClientId="+gcid+
                ", interstitialPlacementType="+interstitialPlacementType+", shouldUseMopub="+shouldUseMopubAndroid+", mopubDelaySplashMillis="+mopubDelaySplashMillis+
                ", facebookDelaySplashMillis="+facebookDelaySplashMillis+", offerwallOptions="+offerwallOptions+", shouldShowAdsInGame="+shouldShowAdsInGame+
                ", facebookLeaderboardPostInitialLoadCount="+facebookLeaderboardPostInitialLoadCount+", facebookLeaderboardInitialLoadCount="+facebookLeaderboardInitialLoadCount+
                ", facebookGiveawayInitialLoadCount="+facebookGiveawayInitialLoadCount+", facebookGiveawayPostInitialLoadCount="+facebookGiveawayPostInitialLoadCount+
                ", mopubGiveawayInitialLoadCount="+mopubGiveawayInitialLoadCount+", mopubGiveawayPostInitialLoadCount="+mopubGiveawayPostInitialLoadCount+
                ", mopubLeaderboardInitialLoadCount="+mopubLeaderboardInitialLoadCount+", mopubLeaderboardPostInitialLoadCount="+mopubLeaderboardPostInitialLoadCount+
                ", mopubAdditionalLoadCount="+mopubAdditionalLoadCount+", shouldUseIronSourceOfferwall="+shouldUseIronSourceOfferwall+
                ", mopubDifferenceBetweenShownAdsAndImpressions="+mopubDifferenceBetweenShownAdsAndImpressions+", additionalOfferwallCoins="+additionalOfferwallCoins+")"
    }
}
