/*
 * Message envelope for peer communication, serialized as JSON with a type name, a version, a
 * platform string and a payload object. toString and fromString convert between packets and JSON
 * text; fromString returns null for malformed JSON, a missing field or an unknown type.
 * readFromStream reads exactly the given byte count as UTF-8 and parses it. writeToStream writes
 * the JSON with no length prefix, so the reader's length must come from elsewhere. The factory
 * methods fill CANCEL, ACK and NAK payloads with Keys entries.
 */
package com.akamai.android.sdk.p2p;

import com.akamai.android.sdk.Logger;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Discovery data packet
 */
class Packet
{
	private MessageType packetType;
	private int version;
	private String platform;
	private JSONObject payload;

	public Packet( MessageType type )
	{
		packetType = type;
		// Defaults for outgoing packets; fromString overwrites both with the received values.
		version = 1;
		platform = "ANDROID";
		payload = new JSONObject();
	}

	public MessageType getType()
	{
		return packetType;
	}

	public JSONObject getPayload()
	{
		return payload;
	}

	public void setPayload( JSONObject payload )
	{
		this.payload = payload;
	}

	@Override
	public String toString()
	{
		JSONObject packet = new JSONObject();
		try
		{
			// Keys.TYPE names the packet type here, while inside ACK/NAK payloads it names the
			// acknowledged message's type.
			packet.put( Keys.TYPE, packetType.name() );
			packet.put( "version", version );
			packet.put( "platform", platform);
			packet.put( "payload", payload );
		} catch( JSONException e )
		{
			e.printStackTrace();
		}
		return packet.toString();
	}

	public static Packet fromString( String data )
	{
		Packet packet = null;
		try
		{
			JSONObject object = new JSONObject( data );
			// valueOf throws IllegalArgumentException for an unknown name, caught below; missing
			// keys throw JSONException.
			packet = new Packet( MessageType.valueOf(object.getString(Keys.TYPE)));
			packet.version = object.getInt("version");
			packet.platform = object.getString("platform");
			packet.payload = object.getJSONObject("payload" );
		}
		catch( JSONException e )
		{
			e.printStackTrace();
			Logger.e("P2PManager: getPacketFromString: Couldn't parse packet string, message = " + e.getMessage());
			packet = null;
		}
		catch( IllegalArgumentException e )
		{
			Logger.e("P2PManager: getPacketFromString: Unknown packet type, message = " + e.getMessage());
			packet = null;
		}
		return packet;
	}

	public static Packet readFromStream( DataInputStream is, long totalBytes )
	{
		// The range check keeps the int casts below valid.
		if( totalBytes < 0 || totalBytes > Integer.MAX_VALUE )
		{
			Logger.e("P2PManager: readFromStream: invalid packet length " + totalBytes);
			return null;
		}

		String payloadString = null;
		try
		{
			// read payload, growing the buffer only as data arrives
			ByteArrayOutputStream payloadBytes = new ByteArrayOutputStream();
			// A chunk of at most 8192 bytes avoids allocating the whole declared length up front:
			// 20000 bytes are read as 8192, 8192 and 3616. A length of 0 yields an empty string,
			// which fromString rejects.
			byte[] chunk = new byte[(int) Math.min(totalBytes, 8192L)];
			long remaining = totalBytes;
			while( remaining > 0 )
			{
				int count = (int) Math.min(remaining, (long) chunk.length);
				// A stream that ends early throws here, and null is returned.
				is.readFully(chunk, 0, count);
				payloadBytes.write(chunk, 0, count);
				remaining -= count;
			}
			// An unknown charset would also be an IOException and give null.
			payloadString = new String(payloadBytes.toByteArray(), "UTF-8");
		} catch( IOException e )
		{
			e.printStackTrace();
			return null;
		}

		return Packet.fromString(payloadString);
	}

	public static void writeToStream( Packet packet, DataOutputStream os ) throws IOException
	{
			// -- payload part --
			String payload = packet.toString();
			os.write( payload.getBytes( "UTF-8" ));
			Logger.dd("Packet data: " + payload);
	}

	/**
	 * JSON key names shared by both ends of the exchange.
	 */
	public static class Keys
	{
		// general
		public static final String TYPE     = "type";

		// metadata packet payload
		public static final String PEER_INFO = "peer_info";
		public static final String DB_METADATA = "db_metadata";
		public static final String EXTRA_INFO = "extra_info";
		public static final String MANIFEST = "manifest";
    public static final String SIGNATURE = "signature";

		// file packet payload
		public static final String FILE_NAME     = "file_name";
		public static final String FILE_TYPE     = "file_type";
		public static final String FILE_LENGTH   = "file_length";
		public static final String ENCRYPTED     = "encrypted";
		public static final String SEGMENT_COUNT = "segment_count";
		public static final String BITRATE       = "bitrate";
		public static final String RELATIVE_SOURCE_PATH   = "relative_source_path";
    public static final String IS_LAST_FILE   = "is_last_file";

		// ack/nak packet payload
		public static final String MESSAGE = "message";
		public static final String BYTES_OFFSET = "bytes_offset";
		public static final String SKIP_FILE = "skip_file";
	}

	enum MessageType
	{
		METADATA,
		ACK,
		NAK,
		FILE,
		COMPLETE,
		CANCEL;

		public boolean matches(MessageType messageType)
		{
			// Comparing ordinals gives the same result as comparing the constants.
			return ordinal() == messageType.ordinal();
		}
	}

	public static Packet create( MessageType type )
	{
		return new Packet(type);
	}

	public static Packet createCancel(String errorDescription)
	{
		Packet packet = new Packet( MessageType.CANCEL );
		try
		{
			packet.payload.put(Keys.MESSAGE, errorDescription);
		} catch( JSONException e )
		{
			e.printStackTrace();
		}
		return packet;
	}

	/**
	 * The ACK payload carries the acknowledged type, the skip flag and the byte offset.
	 */
	public static Packet createAck( MessageType type, boolean fileExists, long oldOffset )
	{
		Packet packet = new Packet( MessageType.ACK );
		try
		{
			packet.payload.put(Keys.TYPE, type.name() );
			packet.payload.put(Keys.SKIP_FILE, fileExists );
			packet.payload.put(Keys.BYTES_OFFSET, oldOffset);
		} catch( JSONException e )
		{
			e.printStackTrace();
		}
		return packet;
	}

	public static Packet createNak( MessageType type, String error )
	{
		Packet packet = new Packet( MessageType.NAK );
		try
		{
			packet.payload.put(Keys.TYPE, type.name() );
			packet.payload.put(Keys.MESSAGE, error );
		} catch( JSONException e )
		{
			e.printStackTrace();
		}
		return packet;
	}
}
