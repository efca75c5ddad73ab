/*
 * Holds one chest as parsed by Gson, with every field private and read through getters. The raw
 * state and chestRank integers are stored as they are and turned into CollectionState and
 * ChestType only when getState or getChestType is called. After parsing, only state and
 * remainingTime can change, through setInProgress and setRemainingTime. equals and hashCode both
 * cover all thirteen serialized fields, so two chests match only when every field matches.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class Chest {

    @SerializedName("duration")
    private var duration: String? = null

    @SerializedName("endDate")
    private var endDate: String? = null

    @SerializedName("startDate")
    private var startDate: String? = null

    @SerializedName("id")
    private var id: String? = null

    @SerializedName("userId")
    private var userId: String? = null

    @SerializedName("credits")
    private var credits: Int? = null

    @SerializedName("minCredits")
    private var minCredits: Int? = null

    @SerializedName("maxCredits")
    private var maxCredits: Int? = null

    /**
     * If the JSON omits index, state or chestRank, each keeps 0, because Gson leaves absent fields
     * at the value set by the no-argument constructor.
     */
    @SerializedName("index")
    private var index: Int = 0

    @SerializedName("state")
    private var state: Int = 0

    @SerializedName("chestRank")
    private var chestRank: Int = 0

    @SerializedName("remainingTime")
    private var remainingTime: String? = null

    /**
     * Gson binds this field by the literal key durationInMileseconds, so changing the string
     * leaves durationInMs null after parsing.
     */
    @SerializedName("durationInMileseconds")
    private var durationInMs: String? = null

    fun getIndex() = index

    /**
     * The raw code is converted on each call, so the next read sees a change made by
     * setInProgress; no converted value is cached.
     */
    fun getState() = CollectionState.fromCode(state)

    fun getChestType() = ChestType.fromTier(chestRank)

    fun getDuration() = duration

    fun getDurationInMs() = durationInMs

    fun getId() = id

    fun getMaxCredits() = maxCredits

    fun getMinCredits() = minCredits

    fun getRemainingTime() = remainingTime

    /**
     * Writes raw code 2. Later getState calls return CollectionState.fromCode(2), and
     * UserSession.hasChestInProgress compares that result with IN_PROGRESS.
     */
    fun setInProgress() {
        this.state = 2
    }

    fun setRemainingTime(remainingTime: String?) {
        this.remainingTime = remainingTime
    }

    /**
     * All thirteen fields are compared, including the mutable state and remainingTime, so calling
     * either setter changes what equals and hashCode return for this instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Chest) return false
        return duration == other.duration && 
               endDate == other.endDate &&
               startDate == other.startDate &&
               id == other.id &&
               userId == other.userId &&
               credits == other.credits &&
               minCredits == other.minCredits &&
               maxCredits == other.maxCredits &&
               index == other.index &&
               state == other.state &&
               chestRank == other.chestRank &&
               remainingTime == other.remainingTime &&
               durationInMs == other.durationInMs
    }

    /**
     * Folds each field in the same order as equals with multiplier 31, counting null as 0. With
     * every field null or 0 the result stays 0; setting state to 2 on such a chest gives 2 × 31³ =
     * 59582, since three more fields follow state.
     */
    override fun hashCode(): Int {
        var result = duration?.hashCode() ?: 0
        result = 31 * result + (endDate?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (credits?.hashCode() ?: 0)
        result = 31 * result + (minCredits?.hashCode() ?: 0)
        result = 31 * result + (maxCredits?.hashCode() ?: 0)
        result = 31 * result + index
        result = 31 * result + state
        result = 31 * result + chestRank
        result = 31 * result + (remainingTime?.hashCode() ?: 0)
        result = 31 * result + (durationInMs?.hashCode() ?: 0)
        return result
    }

    /**
     * The text labels index as chestIndex, chestRank as type and durationInMs as durationInMS, so
     * a log search must use these labels, not the property names.
     */
    override fun toString(): String {
        return "Chest(duration=$duration, endDate=$endDate, startDate=$startDate, id=$id, userId=$userId, " +
               "credits=$credits, minCredits=$minCredits, maxCredits=$maxCredits, chestIndex=$index, " +
               "state=$state, type=$chestRank, remainingTime=$remainingTime, durationInMS=$durationInMs)"
    }

}
