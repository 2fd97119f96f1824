/*
 * Builds a lookup table from each InflaterState constant's ordinal to a fixed case number, running
 * from 1 for HEADER to 10 for TRAILER in declaration order of the assignments. The array is sized
 * from values().length when the class initializes. Each entry is filled in its own try block, so a
 * constant that is absent raises a NoSuchFieldError that is caught, and only that one slot is
 * skipped.
 */
package unnamed;

public abstract class InflaterStateSwitchMap {
   /**
    * Slots that are never assigned keep Java's default 0, which matches none of the numbers 1 to
    * 10.
    */
   public static final int[] $SwitchMap$unnamed$InflaterState = new int[InflaterState.values().length];

   static {
      try {
         $SwitchMap$unnamed$InflaterState[InflaterState.HEADER.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$InflaterState[InflaterState.HEADER_EXTRA_LEN.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$InflaterState[InflaterState.HEADER_EXTRA.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$InflaterState[InflaterState.HEADER_NAME.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$InflaterState[InflaterState.HEADER_COMMENT.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$InflaterState[InflaterState.HEADER_CRC.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$InflaterState[InflaterState.INITIALIZE_INFLATER.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$InflaterState[InflaterState.INFLATING.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$InflaterState[InflaterState.INFLATER_NEEDS_INPUT.ordinal()] = 9;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$unnamed$InflaterState[InflaterState.TRAILER.ordinal()] = 10;
      } catch (NoSuchFieldError e) {}
   }
}
