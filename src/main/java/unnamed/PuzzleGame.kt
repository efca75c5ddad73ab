package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Game data for puzzle games
 */
data class PuzzleGame(

        //Timer In Seconds
        @SerializedName("secondsTimer")
        var secondsTimer:Int,

        //Image Show In Seconds
        @SerializedName("initialImageShowSeconds")
        var imageShowSeconds:Int,

        //GameId
        @SerializedName("gameId")
        var gameId:String,

        //ImageUrl To be show
        @SerializedName("imageUrl")
        var imageUrl:String,

        //Game difficulty
        @SerializedName("gameDifficulty")
        var gameDifficulty:Int

)
