/*
 * Returns a fixed message about storage writes, built only when the lambda runs.
 */
package unnamed

private val WriteDataPointMessage: () -> String =
        {
            "Core_DataUtils writeDataPointToStorage(): isStorageAndAPICallEnabled: false"
        }
