/*
 * Reads a fragmented MP4 stream atom by atom and collects the PSSH_TYPE atoms it finds. Each atom
 * starts with a 32-bit size and a 32-bit type. A two-state loop alternates between reading a
 * header and reading or skipping a payload. Container atoms are pushed on a stack together with
 * the input position where they end. Leaf atoms of the listed types are buffered whole and
 * attached to the innermost open container. When the input position reaches a container's end it
 * is popped. PSSH_TYPE leaves directly inside CONTAINER_TYPE_01 or CONTAINER_TYPE_06 become
 * UUID/data pairs that accumulate across parse calls.
 */
package com.akamai.android.sdk.internal.dash.drm;

import android.util.Log;

import com.akamai.android.sdk.internal.dash.drm.Atom.ContainerAtom;
import com.akamai.android.sdk.internal.dash.drm.Atom.LeafAtom;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.UUID;

public class VocFragmentedMp4Parser
{
  /**
   * One PSSH_TYPE atom: the UUID from PsshAtomUtil.parseUuid, plus the atom's full bytes,
   * including its 8-byte header.
   */
  public static class UUIDPSSHDataPair
  {
    public UUID uuid;
    public byte psshData[];
  }

  private static final String TAG = "VocFragmentedMp4Parser";
  /**
   * Only ever appended to, never cleared, so results from repeated parse calls pile up here.
   */
  private ArrayList<UUIDPSSHDataPair> psshDataPairs;

  /** State in which atoms are read as headers. */
  private static final int STATE_READING_ATOM_HEADER = 0;
  /** State in which atoms are read as payloads. */
  private static final int STATE_READING_ATOM_PAYLOAD = 1;

  private int parseState;
  private int atomType;
  /**
   * Total atom length, header included; an unsigned 32-bit value or, once extended, a 64-bit one.
   */
  private long atomSize;
  /**
   * Zero means no header bytes of the current atom have been read yet; otherwise 8, or 16 with an
   * extended size.
   */
  private int atomHeaderSize;

  /**
   * Null means the current payload is skipped, not buffered.
   */
  private ParsableByteArray atomPayload;

  /**
   * 16 bytes holds the 8-byte header plus an optional 64-bit extended size.
   */
  private final ParsableByteArray atomHeader;
  /**
   * Open containers, innermost on top; their end positions are nested, so the top ends first.
   */
  private final Stack<ContainerAtom> containerStack;

  public VocFragmentedMp4Parser()
  {
    psshDataPairs = new ArrayList<UUIDPSSHDataPair>();
    atomHeader = new ParsableByteArray(16);
    containerStack = new Stack();
    resetState();
  }

  public void parse(ExtractorInput input) throws IOException, InterruptedException
  {
    boolean continueReading = true;
    while( continueReading )
    {
      try
      {
        switch( parseState )
        {
          case STATE_READING_ATOM_HEADER:
            // False only when readFully reports end of input before a new header.
            continueReading = readAtomHeader(input);
            break;

          case STATE_READING_ATOM_PAYLOAD:
            readAtomPayload(input);
            break;

          default:
            continueReading = false;
            break;
        }
      }
      catch(Exception ex)
      {
        // Any exception, including a malformed atom or a failed read, silently ends parsing; pairs
        // gathered so far stay in psshDataPairs.
        continueReading = false;
      }
    }
  }

  private void resetState()
  {
    // Clearing atomHeaderSize makes the next readAtomHeader read fresh header bytes.
    parseState = STATE_READING_ATOM_HEADER;
    atomHeaderSize = 0;
  }

  private boolean readAtomHeader(ExtractorInput input) throws Exception
  {
    // 32-bit size, 32-bit type.
    if( atomHeaderSize == 0 )
    {
      // Passing true lets clean end of input return false instead of throwing.
      boolean success = input.readFully(atomHeader.data, 0, 8, true);
      if( !success )
      {
        return false;
      }
      atomHeaderSize = 8;
      atomHeader.setPosition(0);
      // Read unsigned, so sizes up to 2^32-1 stay positive in the long.
      atomSize = atomHeader.readUnsignedInt();
      atomType = atomHeader.readInt();
    }

    if( atomSize == 1 )
    {
      // 64-bit atom size.
      input.readFully(atomHeader.data, 8, 8);
      atomHeaderSize += 8;
      atomSize = atomHeader.readUnsignedLongToLong();
    }
    else if( atomSize == 0 )
    {
      // The atom extends to the end of the file. Note that if the atom is within a container we can
      // work out its size even if the input length is unknown.
      long endPosition = input.getLength();
      if( endPosition == -1L && !containerStack.isEmpty() )
      {
        endPosition = containerStack.peek().endPosition;
      }
      if( endPosition != -1L )
      {
        // The size is rebuilt to include the header already read: with a container ending at 1000
        // and the header ending at 108, size = 1000 - 108 + 8 = 900. If no end is known the size
        // stays 0 and the check below throws.
        atomSize = endPosition - input.getPosition() + atomHeaderSize;
      }
    }

    // Also rejects the reserved sizes 2 to 7, which cannot hold even a basic header.
    if( atomSize < atomHeaderSize )
    {
      throw new Exception("Atom size less than header length (unsupported).");
    }

    if( atomType == Atom.MEDIA_DATA_TYPE )
    {
      return true;
    }
    else if( isContainerAtomType(atomType) )
    {
      // End is measured from the body start: a 40-byte container whose 8-byte header starts at 100
      // leaves the input at 108, so it ends at 140.
      long endPosition = input.getPosition() + atomSize - atomHeaderSize;
      containerStack.add(new ContainerAtom(atomType, endPosition));
      if( atomSize == atomHeaderSize )
      {
        // The body of the atom is empty.
        popContainersEndingAt(endPosition);
      }
      else
      {
        resetState();
      }
    }
    else if( isLeafAtomType(atomType) )
    {
      // The payload buffer reserves only 8 bytes for the header, and readAtomPayload writes the
      // body at offset 8.
      if( atomHeaderSize != 8 )
      {
        throw new Exception("Leaf atom defines extended atom size (unsupported).");
      }
      // The size is cast to int at 155 and 173.
      if( atomSize > Integer.MAX_VALUE )
      {
        throw new Exception("Leaf atom with length > 2147483647 (unsupported).");
      }
      atomPayload = new ParsableByteArray((int) atomSize);
      // Copying the header lets the buffer hold the complete atom, which is what parseUuid later
      // receives.
      System.arraycopy(atomHeader.data, 0, atomPayload.data, 0, 8);
      parseState = STATE_READING_ATOM_PAYLOAD;
    }
    else
    {
      if( atomSize > Integer.MAX_VALUE )
      {
        throw new Exception("Skipping atom with length > 2147483647 (unsupported).");
      }
      atomPayload = null;
      parseState = STATE_READING_ATOM_PAYLOAD;
    }
    return true;
  }

  private void readAtomPayload(ExtractorInput input) throws Exception
  {
    // Body length only; a 52-byte atom with an 8-byte header reads or skips 44 bytes.
    int atomPayloadSize = ((int) atomSize) - atomHeaderSize;
    if( atomPayload != null )
    {
      input.readFully(atomPayload.data, 8, atomPayloadSize);
      LeafAtom leaf = new LeafAtom(atomType, atomPayload);
      addLeafToContainer(leaf);
    }
    else
    {
      input.skipFully(atomPayloadSize);
    }
    long inputPosition = input.getPosition();
    // One payload can end several nested containers at once.
    popContainersEndingAt(inputPosition);
  }

  private void popContainersEndingAt(long position) throws Exception
  {
    while( !containerStack.isEmpty() && containerStack.peek().endPosition == position )
    {
      handleContainer(containerStack.pop());
    }
    // The state returns to header reading even when no container was popped.
    resetState();
  }

  private void addLeafToContainer(LeafAtom leaf) throws Exception
  {
    // Leaves read while no container is open are dropped.
    if( !containerStack.isEmpty() )
    {
      containerStack.peek().addLeaf(leaf);
    }
  }

  private void handleContainer(ContainerAtom container) throws Exception
  {
    // Only the direct leaves of these two types are scanned; nested child containers are not
    // searched.
    if( container.type == Atom.CONTAINER_TYPE_01 || container.type == Atom.CONTAINER_TYPE_06 )
    {
      ArrayList<UUIDPSSHDataPair> dataPairs = extractPsshAtoms(container.leaves);
      // null when the container holds no pssh atom
      if( dataPairs != null )
      {
        psshDataPairs.addAll(dataPairs);
      }
    }
    else if( !containerStack.isEmpty() )
    {
      // Other containers are attached to their parent; at top level they are discarded.
      containerStack.peek().addContainer(container);
    }
  }

  /**
   * Returns null when no PSSH_TYPE leaf exists, or a possibly empty list if every UUID parse
   * failed.
   */
  private static ArrayList<UUIDPSSHDataPair> extractPsshAtoms(List<LeafAtom> leavesInsideMoov)
  {
    ArrayList<UUIDPSSHDataPair> result = null;
    int size = leavesInsideMoov.size();
    for( int i = 0; i < size; i++ )
    {
      LeafAtom atom = leavesInsideMoov.get(i);
      if( atom.type == Atom.PSSH_TYPE )
      {
        if( result == null )
        {
          result = new ArrayList();
        }

        byte[] data = atom.payload.data;
        UUID uuid = PsshAtomUtil.parseUuid(data);
        if( uuid == null )
        {
          Log.w(TAG, "Skipped pssh atom (failed to extract uuid)");
        }
        else
        {
          UUIDPSSHDataPair pair = new UUIDPSSHDataPair();
          pair.uuid = uuid;
          // Shares the atom's buffer, so the data includes the 8-byte header.
          pair.psshData = data;
          result.add(pair);
        }
      }
    }
    return result;
  }

  public ArrayList<UUIDPSSHDataPair> getUUIDPSSHDataPairs()
  {
    // Returns the internal list itself, not a copy.
    return psshDataPairs;
  }

  /**
   * Atoms of these types are buffered and kept; all others not in isContainerAtomType are skipped.
   */
  private static boolean isLeafAtomType(int atom)
  {
    return atom == Atom.LEAF_TYPE_01
           || atom == Atom.LEAF_TYPE_02
           || atom == Atom.LEAF_TYPE_03
           || atom == Atom.LEAF_TYPE_04
           || atom == Atom.LEAF_TYPE_05
           || atom == Atom.LEAF_TYPE_06
           || atom == Atom.LEAF_TYPE_07
           || atom == Atom.LEAF_TYPE_08
           || atom == Atom.LEAF_TYPE_09
           || atom == Atom.LEAF_TYPE_10
           || atom == Atom.PSSH_TYPE
           || atom == Atom.LEAF_TYPE_11
           || atom == Atom.LEAF_TYPE_12
           || atom == Atom.LEAF_TYPE_13
           || atom == Atom.LEAF_TYPE_14
           || atom == Atom.LEAF_TYPE_15
           || atom == Atom.LEAF_TYPE_16
           || atom == Atom.LEAF_TYPE_17
           || atom == Atom.LEAF_TYPE_18
           || atom == Atom.LEAF_TYPE_19;
  }

  private static boolean isContainerAtomType(int atom)
  {
    return atom == Atom.CONTAINER_TYPE_01
           || atom == Atom.CONTAINER_TYPE_02
           || atom == Atom.CONTAINER_TYPE_03
           || atom == Atom.CONTAINER_TYPE_04
           || atom ==  Atom.CONTAINER_TYPE_05
           || atom ==  Atom.CONTAINER_TYPE_06
           || atom ==  Atom.CONTAINER_TYPE_07
           || atom ==  Atom.CONTAINER_TYPE_08
           || atom ==  Atom.CONTAINER_TYPE_09;
  }
}
