/*
 * Checks whether the first length bytes form well-formed UTF-8 by walking one encoded character at
 * a time. The walk reports -1 on a bad byte, 0 when it reaches the end, or defers a sequence cut
 * short near the end to Utf8ErrorLocator. Only a final 0 counts as valid.
 */
package unnamed;

public abstract class Utf8Validator {

    public static boolean isValidUtf8(int length, byte[] bytes) {
      int index;
      // skip the leading ASCII run
      for (index = 0; index < length && bytes[index] >= 0; index++) ;

      if (index < length) {
        while (true) {
          if (index >= length) {
            index = 0;
            break;
          }
          int nextIndex = index + 1;
          int lead = bytes[index];
          if (lead >= 0) {
            index = nextIndex;
          } else if (lead < -32) {
            if (nextIndex >= length) {
              index = -1;
              break;
            } else if (lead < -62 || bytes[nextIndex] > -65) {
              index = -1;
              break;
            } else {
              index += 2;
            }
          } else if (lead < -16) {
            if (nextIndex >= length - 1) {
              index = Utf8ErrorLocator.partialSequenceState(nextIndex, length, bytes);
              break;
            }
            int thirdIndex = index + 2;
            byte second = bytes[nextIndex];
            // Rejects a non-continuation second byte, overlong three-byte forms after -32, and
            // surrogates after -19.
            if (second > -65 || (lead == -32 && second < -96) || (lead == -19 && second >= -96)) {
              index = -1;
              break;
            } else if (bytes[thirdIndex] > -65) {
              index = -1;
              break;
            } else {
              index += 3;
            }
          } else if (nextIndex >= length - 2) {
            index = Utf8ErrorLocator.partialSequenceState(nextIndex, length, bytes);
            break;
          } else {
            int thirdIndex = index + 2;
            byte second = bytes[nextIndex];
            // The shifted sum is nonzero for overlong four-byte forms and values above U+10FFFF.
            if (second > -65 || (((lead << 28) + (second + 112)) >> 30) != 0 || bytes[thirdIndex] > -65) {
              index = -1;
              break;
            } else {
              int fourthIndex = index + 3;
              if (bytes[fourthIndex] > -65) {
                index = -1;
                break;
              } else {
                index += 4;
              }
            }
          }
        }
      } else {
        index = 0;
      }
      return index == 0;
    }
}
