/*
 * Identifies a device on the network by port, address and display name, with equality over all
 * three. It converts to and from a JSON object with the keys name, ip and port, and either
 * direction returns null on null input or failure.
 */
package com.akamai.android.sdk.p2p;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class represents a peer which will be holding the
 * Peer info.
 */
public class Peer
{
	private int port;
	private InetAddress ip;
	private String displayName;

	public Peer( int port, InetAddress ip, String name )
	{
		this.port = port;
		this.ip   = ip;
		// A null name becomes an empty string, so equals and hashCode never fail on the name.
		this.displayName = name != null ? name : "";
	}

	public String getDisplayName()
	{
		return displayName;
	}

	public InetAddress getIp()
	{
		return ip;
	}

	public int getPort()
	{
		return port;
	}

	@Override
	public boolean equals(Object o)
	{
		boolean isSame = false;
		if( o != null )
		{
			if( o instanceof Peer )
			{
				Peer peer = (Peer) o;
				// Requires a non-null address, as does hashCode.
				if( port == peer.port 
				    && (ip.equals(peer.ip))
				    && (displayName.equals(peer.displayName)))
				{
					isSame = true;
				}
			}
		}
		return isSame;
	}

	@Override
	public int hashCode()
	{
		// Uses the same three fields as equals, so equal peers hash alike.
		return ip.hashCode() ^ port ^ displayName.hashCode();
	}

	@Override
	public String toString()
	{
		return "name=" + displayName + ", ip=" + ip
				+ ", port=" + port;
	}

	public static Peer fromJSON(JSONObject peerInfo)
	{
		Peer peer = null;
		if (peerInfo != null)
		{
			// Missing keys give an empty string or 0 instead of throwing.
			String name = peerInfo.optString("name");
			String ipStr = peerInfo.optString("ip");
			int portnum = peerInfo.optInt("port");
			try
			{
				// A textual address parses without lookup; a host name may trigger DNS resolution.
				InetAddress ip = InetAddress.getByName(ipStr);
				peer = new Peer(portnum, ip, name);
			}
			catch (UnknownHostException uhe)
			{
				uhe.printStackTrace();
			}
		}

		return peer;
	}
	
	public static JSONObject toJSON( Peer peer )
	{
		JSONObject peerInfo = null;
		if( peer != null )
		{
			// A numeric address string, so fromJSON can rebuild it with InetAddress.getByName.
			String ip = peer.ip.getHostAddress();
			
			try
			{
				peerInfo = new JSONObject();
				peerInfo.put("name", peer.displayName);
				peerInfo.put("ip", ip);
				peerInfo.put("port", peer.port);
			} 
			catch (JSONException je)
			{
				je.printStackTrace();
			}
		}
		return peerInfo;
	}
}
