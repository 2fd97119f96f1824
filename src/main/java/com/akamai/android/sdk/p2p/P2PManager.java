/*
 * Drives peer-to-peer file exchange. setup validates its input and the registration, then finds
 * the active network interface and address, starts discovery, records this device as a Peer,
 * initializes the network handler, and starts either sending or receiving according to the context
 * mode. Argument and registration problems are thrown; later setup failures go to the listener as
 * numeric codes. Other package classes report transfer events through the fire methods, which
 * queue listener callbacks on one background thread. Each callback casts the context's listener to
 * the sender or receiver type. switchContext tears everything down and reruns setup in the other
 * mode.
 */
package com.akamai.android.sdk.p2p;

import android.content.Context;

import com.akamai.android.sdk.Logger;
import com.akamai.android.sdk.VocService;
import com.akamai.android.sdk.p2p.P2PEventListener.ReceiverEventListener;
import com.akamai.android.sdk.p2p.P2PEventListener.SenderEventListener;
import com.akamai.android.sdk.util.VocUtils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Class handling all the P2P network activities
 */
public class P2PManager
{
	/**
	 * One thread delivers callbacks in submission order, and it is the only thread touching the
	 * two throttle timestamps.
	 */
	private ExecutorService eventExecutor = Executors.newSingleThreadExecutor();
	private Context         appContext;
	private P2PEventListener eventListener;
	private P2PContext         p2pContext;
	private DiscoveryService   discoveryService;
	private NetworkHandler     networkHandler;
	private Sender             sender;
	private NetworkInterface   networkInterface;
	private Peer               thisDevice;
	private long lastSendProgressTime;
	private long lastReceiveFailedTime;

	public P2PManager( Context context )
	{
          // The application context keeps the caller's own context from being held by the manager.
          appContext = context.getApplicationContext();
	 } 
	
	/**
	 * Call to setup the P2P Manager
	 */
	public void setup( P2PEventListener listener, P2PContext context ) throws IllegalArgumentException, IllegalStateException
	{
		if (context == null)
		{
			throw new IllegalArgumentException("p2PContext == null");
		}

		// Registration must be active before any network work starts.
		VocService vocService = VocService.createVocService(appContext);
		if (!vocService.getRegistrationStatus().isActive())
		{
			throw new IllegalStateException("Registration not found");
		}

		networkInterface = NetworkUtils.getActiveNetworkInterface();
		// The listener is stored before any failure is reported, so failures reach it; a null
		// listener drops them.
		eventListener = listener;
		if (networkInterface == null)
		{
			// Setup failure codes here: 1 for no interface, 5 for no address, 4 for discovery
			// start, 6 for handler initialization.
			fireP2pSetupFailure(1, null);
		}
		else
		{
			InetAddress inetAddress = NetworkUtils.getInetAddress(networkInterface);
			if (inetAddress == null)
			{
				fireP2pSetupFailure(5, null);
			}
			else
			{
				// everything is fine create the service.
				p2pContext = context;
				if( discoveryService != null )
				{
					// A rerun of setup stops the previous discovery service before creating a new
					// one.
					discoveryService.stop();
				}
				
				discoveryService = new DiscoveryServiceImpl(this);
				if( discoveryService.start() )
				{
					// successful, we are can create this device
					thisDevice = new Peer(discoveryService.getPort(), inetAddress, context.getDisplayName());
				}
				else
				{
					fireP2pSetupFailure(4, discoveryService.getError());
					return;
				}

				// setup network handler
				networkHandler = new NetworkHandlerImpl(this);
				try
				{
					networkHandler.initialize(networkInterface, context, appContext );
				}
				catch( Exception e)
				{
					e.printStackTrace();
					// Undoes partial setup so no discovery or handler is left running after a
					// failure.
					networkHandler.release(networkInterface);
					discoveryService.stop();
					fireP2pSetupFailure(6, e);
					return;
				}

				// start sender/receiver according to the context selected
				if( context.getMode() == P2PContext.MODE.SENDER )
				{
					networkHandler.startSender();
					// send and a sender-mode cancel depend on the sender created here.
					sender = new SenderImpl( appContext, this );
				}
				else
				{
					// receiver
					networkHandler.startReceiver( thisDevice );
				}
			}
		}
	}

	/**
	 * Send file to a peer
	 */
	public void send( String fileName, String filePath, Peer peer ) throws IllegalStateException
	{
		// Requires a completed setup, because p2pContext is dereferenced directly.
		if( p2pContext.getMode() != P2PContext.MODE.SENDER )
		{
			throw new IllegalStateException("Not in SENDER mode. Call switchContext() to set mode to SENDER");
		}
		
		sender.send( fileName, filePath, peer );
	}
	
	/**
	 * Cancel sending/ignore the request for download
	 */
	public void cancel( String fileName, String filePath, Peer peer )
	{
		if( p2pContext.getMode() == P2PContext.MODE.SENDER )
		{
			sender.cancel(fileName, filePath, peer);
		}
		else
		{
			// In receiver mode, cancelling means telling the peer through discovery.
			discoveryService.sendCancel(fileName, filePath, peer);
		}
	}

	/**
	 * Switch mode between SENDER or RECEIVER
	 */
	public void switchContext( P2PContext newContext ) throws IllegalArgumentException, IllegalStateException
	{
		if( newContext == null)
		{
			throw new IllegalArgumentException("newContext == null.");
		}

		if( p2pContext == null )
		{
			throw new IllegalStateException("Manager not yet setup!! Call setup() first.");
		}

		if( p2pContext.getMode() == newContext.getMode())
		{
			throw new IllegalStateException("Already in mode: " + p2pContext.getMode());
		}

		// The old mode's handler and discovery are released before setup starts the new ones with
		// the same listener.
		stopService();
		setup( eventListener, newContext );
	}

	/**
	 * Fields are left set, so a later setup replaces them.
	 */
	public void stopService()
	{
		if( networkHandler != null )
			networkHandler.release(networkInterface);
		if( discoveryService != null )
			discoveryService.stop();
	}

	public Peer getThisDeviceInfo()
	{
		return thisDevice;
	}

	public P2PContext getP2pContext()
	{
		return p2pContext;
	}

	protected void fireP2pSetupFailure( final int code, final Throwable error )
	{
		if( eventListener != null )
		{
			eventExecutor.submit(new Runnable() 
			{
				@Override
				public void run() 
				{
					eventListener.onSetupFailure( code, error );
				}
			});
		}
	}
	
	/****************** Internal API **********************/
	protected void firePeerFoundEvent( final Peer peer )
	{
		// Discovery can report this device itself; Peer.equals matches port, address and name.
		if (peer.equals(thisDevice))
		{
			Logger.e("P2PManager: firePeerFoundEvent called on same device as sender");
		}
		else
		{
			eventExecutor.submit(new Runnable()
			{
				@Override
				public void run()
				{
					((SenderEventListener) p2pContext.getListener()).onPeerFound(peer);
				}
			});
		}
	}

	protected void fireSendFailedEvent( final Peer peer, final String fileName, final String filePath, final int code, final Throwable error )
	{
		eventExecutor.submit(new Runnable() 
		{
			@Override
			public void run() 
			{
				((SenderEventListener) p2pContext.getListener()).onSendFailed( peer, fileName, filePath, code, error );
			}
		});
	}

	protected void fireReceiveFailedEvent( final Peer peer, final String fileName, final String filePath, final int code, final Throwable error )
	{
		eventExecutor.submit( new Runnable()
		{
			@Override
			public void run()
			{
				// Throttle checked when the task runs: with a 1000 ms interval and the last event
				// at 5000, an event at 5800 is dropped and one at 6001 fires. The first event
				// always passes, since the timestamp starts at 0.
				if ((lastReceiveFailedTime + VocUtils.getDownloadStatusInterval()) < System
						.currentTimeMillis())
				{
					lastReceiveFailedTime = System.currentTimeMillis();
					((ReceiverEventListener)p2pContext.getListener()).onReceiveFailed(peer, fileName, filePath, code, error);
				}
			}
		});
	}

	protected void fireSendProgressEvent( final Peer peer, final String fileName, final String filePath, final int progress )
	{
		eventExecutor.submit( new Runnable()
		{
			@Override
			synchronized public void run()
			{
				// Progress updates inside the interval are dropped, not queued.
				if ((lastSendProgressTime + VocUtils.getDownloadStatusInterval()) < System
						.currentTimeMillis())
				{
					lastSendProgressTime = System.currentTimeMillis();
					((SenderEventListener) p2pContext.getListener()).onSendProgress(peer, fileName, filePath, progress);
				}
			}
		});
	}

	protected void fireSendTransferCompleteEvent( final Peer peer, final String fileName, final String filePath )
	{
		// Completion events are never throttled.
		eventExecutor.submit( new Runnable()
		{
			@Override
			public void run()
			{
				((SenderEventListener) p2pContext.getListener()).onTransferComplete(peer, fileName, filePath);
			}
		});
	}

	protected void fireReceiveProgressEvent( final Peer peer, final String fileName, final String filePath, final int progress )
	{
		eventExecutor.submit( new Runnable()
		{
			@Override
			public void run()
			{
				((ReceiverEventListener) p2pContext.getListener()).onReceiveProgress(peer, fileName, filePath, progress);
			}
		});
	}

	protected void fireReceiveTransferCompleteEvent( final Peer peer, final String fileName, final String filePath )
	{
		eventExecutor.submit( new Runnable()
		{
			@Override
			public void run()
			{
				((ReceiverEventListener) p2pContext.getListener()).onTransferComplete(peer, fileName, filePath);
			}
		});
	}

	/**
	 * Callback to notify the application layer of an incoming file; returns the listener's answer
	 */
	protected boolean onReceiveContent( String fileName, String relativePath, Peer peer )
	{
		// Unlike the fire methods, this runs on the caller's thread and returns the listener's
		// answer directly.
		return ((ReceiverEventListener) p2pContext.getListener()).onReceive(fileName, relativePath, peer);
	}

	protected Context getContext()
	{
		return appContext;
	}
}
