package com.velsalin.fireworklibrary

enum class ActionType(name: String) {
    Buy("buy"),
    View("view"),
    Download("download"),
    JoinCommunity("join_community");

    companion object {
        fun getActionType(name: String): ActionType? {
            // Maps lowercase wire names to constant names; any other name returns null.
            return valueOf(
                when (name) {
                    "buy" -> "Buy"
                    "view" -> "View"
                    "download" -> "Download"
                    "join_community" -> "JoinCommunity"
                    else -> return null
                }
            )
        }
    }
}
