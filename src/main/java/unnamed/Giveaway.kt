/*
 * Gson-mapped model of a giveaway: each property is filled from the JSON key named in its
 * SerializedName annotation, and it keeps its initializer when that key is absent. Beyond the
 * mapped fields, the class adds only a plain string view of the entry price and value-based
 * equals, hashCode and toString. equals and hashCode walk the same list of properties in the same
 * order. Two instances built from identical JSON are therefore equal and produce the same hash.
 */
package unnamed

import com.google.gson.annotations.SerializedName

/**
 * searchableText is the one property marked override, so one of the three implemented interfaces
 * declares it.
 */
class Giveaway : GivvyModel, ExtendedCallback, Model {

    /**
     * Non-null in Kotlin, but Gson sets fields by reflection, so an explicit JSON null can still
     * leave it null; hashCode uses a safe call on it for that reason.
     */
    @SerializedName("id")
    var giveawayId: String = ""

    @SerializedName("name")
    var title: String? = null

    @SerializedName("images")
    var images: List<String>? = null

    @SerializedName("categories")
    var categories: List<Category>? = null

    /**
     * Non-null Ints and Booleans like this one fall back to 0 or false when the key is missing, so
     * a missing key cannot be told apart from an explicit zero or false.
     */
    @SerializedName("entryPrice")
    var entryPrice: Int = 0

    @SerializedName("currentEntries")
    var currentEntries: Int = 0

    @SerializedName("totalEntries")
    var totalEntries: Int = 0

    @SerializedName("entriesUntilFinish")
    var entriesUntilFinish: Int = 0

    @SerializedName("userEntries")
    var userEntries: Int = 0

    @SerializedName("isUserParticipant")
    var isUserParticipant: Boolean = false

    @SerializedName("startDate")
    var startDate: String? = null

    @SerializedName("dateFinished")
    var dateFinished: String? = null

    @SerializedName("endDate")
    var endDate: String? = null

    @SerializedName("searchableText")
    override var searchableText: String? = null

    @SerializedName("hasFinished")
    var hasFinished: Boolean = false

    /**
     * Nullable flags such as this one stay null when the key is absent, so null, false and true
     * are three distinct states that equals and hashCode keep apart.
     */
    @SerializedName("isMisteryBox")
    var isMysteryBox: Boolean? = null

    @SerializedName("isForChristmas")
    var isForChristmas: Boolean? = null

    @SerializedName("christmasDay")
    var christmasDay: String? = null

    @SerializedName("winnerName")
    var winnerName: String? = null

    @SerializedName("timeLeft")
    var timeLeft: Long? = null

    @SerializedName("isOnlyForReferrals")
    var isOnlyForReferrals: Boolean? = null

    @SerializedName("prize")
    var prize: String? = null

    @SerializedName("currency")
    var currency: String? = null

    @SerializedName("winnerId")
    var winnerId: String? = null

    @SerializedName("productDescription")
    var productDescription: String? = null

    @SerializedName("isReadyForDraw")
    var isReadyForDraw: Boolean = false

    @SerializedName("drawUrl")
    var drawUrl: String? = null

    @SerializedName("isMoneyPrize")
    var isMoneyPrize: Boolean? = null

    @SerializedName("rewardPeriod")
    var rewardPeriod: String? = null

    @SerializedName("isCreditPrize")
    var isCreditPrize: Boolean? = null

    @SerializedName("position")
    var position: Int? = null

    @SerializedName("creditsReward")
    var creditsReward: Int? = null

    @SerializedName("isFreeGiveaway")
    var isFreeGiveaway: Boolean? = null


    /**
     * Decimal text of entryPrice with no formatting, e.g. 250 gives "250"; it is recomputed on
     * every read, so it follows later changes to entryPrice.
     */
    val entryPriceText: String
        get() = entryPrice.toString()

    /**
     * An identical reference returns true at once, and a non-Giveaway returns false before any
     * field is touched.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Giveaway) return false
        // After the is check, other is known to be a non-null Giveaway, so the cast and !! cannot
        // fail; Kotlin == is null-safe, lists compare element by element in order, and categories
        // rely on Category's own equals.
        val giveaway = other as Giveaway?
        return giveawayId == giveaway!!.giveawayId &&
                title == giveaway.title &&
                images == giveaway.images &&
                categories == giveaway.categories &&
                entryPrice == giveaway.entryPrice &&
                currentEntries == giveaway.currentEntries &&
                totalEntries == giveaway.totalEntries &&
                entriesUntilFinish == giveaway.entriesUntilFinish &&
                userEntries == giveaway.userEntries &&
                isUserParticipant == giveaway.isUserParticipant &&
                startDate == giveaway.startDate &&
                dateFinished == giveaway.dateFinished &&
                endDate == giveaway.endDate &&
                searchableText == giveaway.searchableText &&
                hasFinished == giveaway.hasFinished &&
                isMysteryBox == giveaway.isMysteryBox &&
                isForChristmas == giveaway.isForChristmas &&
                christmasDay == giveaway.christmasDay &&
                winnerName == giveaway.winnerName &&
                timeLeft == giveaway.timeLeft &&
                isOnlyForReferrals == giveaway.isOnlyForReferrals &&
                prize == giveaway.prize &&
                currency == giveaway.currency &&
                winnerId == giveaway.winnerId &&
                productDescription == giveaway.productDescription &&
                isReadyForDraw == giveaway.isReadyForDraw &&
                drawUrl == giveaway.drawUrl &&
                isMoneyPrize == giveaway.isMoneyPrize &&
                rewardPeriod == giveaway.rewardPeriod &&
                isCreditPrize == giveaway.isCreditPrize &&
                position == giveaway.position &&
                creditsReward == giveaway.creditsReward &&
                isFreeGiveaway == giveaway.isFreeGiveaway
    }

    /**
     * Folds each property into a base-31 polynomial, and Int overflow simply wraps around; a null
     * property adds 0, a non-null Boolean adds 1 or 0, and a nullable Boolean uses
     * Boolean.hashCode.
     */
    override fun hashCode(): Int {
        var result = giveawayId?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (images?.hashCode() ?: 0)
        result = 31 * result + (categories?.hashCode() ?: 0)
        // E.g. if result is 2 before this step and entryPrice is 5, result becomes 31*2+5 = 67.
        result = 31 * result + entryPrice.hashCode()
        result = 31 * result + currentEntries.hashCode()
        result = 31 * result + totalEntries.hashCode()
        result = 31 * result + entriesUntilFinish.hashCode()
        result = 31 * result + userEntries.hashCode()
        result = 31 * result + (if (isUserParticipant) 1 else 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (dateFinished?.hashCode() ?: 0)
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (searchableText?.hashCode() ?: 0)
        result = 31 * result + (if (hasFinished) 1 else 0)
        result = 31 * result + (isMysteryBox?.hashCode() ?: 0)
        result = 31 * result + (isForChristmas?.hashCode() ?: 0)
        result = 31 * result + (christmasDay?.hashCode() ?: 0)
        result = 31 * result + (winnerName?.hashCode() ?: 0)
        result = 31 * result + (timeLeft?.hashCode() ?: 0)
        result = 31 * result + (isOnlyForReferrals?.hashCode() ?: 0)
        result = 31 * result + (prize?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (winnerId?.hashCode() ?: 0)
        result = 31 * result + (productDescription?.hashCode() ?: 0)
        result = 31 * result + (if (isReadyForDraw) 1 else 0)
        result = 31 * result + (drawUrl?.hashCode() ?: 0)
        result = 31 * result + (isMoneyPrize?.hashCode() ?: 0)
        result = 31 * result + (rewardPeriod?.hashCode() ?: 0)
        result = 31 * result + (isCreditPrize?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        result = 31 * result + (creditsReward?.hashCode() ?: 0)
        result = 31 * result + (isFreeGiveaway?.hashCode() ?: 0)
        return result
    }

    /**
     * Most labels match the property names, but id and name follow the JSON keys, and isChristmas,
     * remainingTime and isForReferrals differ from both, so search logs by these labels.
     */
    override fun toString(): String {
        return "Giveaway(id=$giveawayId, name=$title, images=$images, categories=$categories, entryPrice=$entryPrice, currentEntries=$currentEntries, totalEntries=$totalEntries, entriesUntilFinish=$entriesUntilFinish, userEntries=$userEntries, isUserParticipant=$isUserParticipant, startDate=$startDate, dateFinished=$dateFinished, endDate=$endDate, searchableText=$searchableText, hasFinished=$hasFinished, isMysteryBox=$isMysteryBox, isChristmas=$isForChristmas, christmasDay=$christmasDay, winnerName=$winnerName, remainingTime=$timeLeft, isForReferrals=$isOnlyForReferrals, prize=$prize, currency=$currency, winnerId=$winnerId, productDescription=$productDescription, isReadyForDraw=$isReadyForDraw, drawUrl=$drawUrl, isMoneyPrize=$isMoneyPrize, rewardPeriod=$rewardPeriod, isCreditPrize=$isCreditPrize, position=$position, creditsReward=$creditsReward, isFreeGiveaway=$isFreeGiveaway)"
    }
}
