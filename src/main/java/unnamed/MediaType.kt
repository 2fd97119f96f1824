package unnamed

class MediaType(contentType: String) : Comparable<MediaType> {

        /** Returns the top-level media type. */
        val type: String

        /** Returns the media subtype. */
        val subType: String

        init {
            // contentType needs a '/'. Trailing empty parts are dropped, so "text" or "text/"
            // makes typeSubtype[1] throw IndexOutOfBoundsException.
            val typeSubtype = contentType.split("/".toRegex()).dropLastWhile { it.isEmpty() }
            type = typeSubtype[0]
            subType = typeSubtype[1]
        }

        /** Returns a score indicating how suitable this mime type is for the target media type. */
        fun matchScore(target: MediaType): Int {
            // A matching type weighs more than a matching subtype
            val score = if (type == target.type) 2 else 0
            // Scores range from 0 to 3. For example, text/plain against text/html scores 2, and
            // image/plain against text/plain scores 1.
            return if (subType == target.subType) score + 1 else score
        }

        override fun compareTo(target: MediaType) = compareValuesBy(this, target, { it.type }, { it.subType })
}
