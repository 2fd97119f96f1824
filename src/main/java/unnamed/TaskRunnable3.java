/*
 * Packs many unrelated deferred actions into one Runnable. Each instance holds a target, an
 * argument and a kind code, and run() switches on the kind to cast both objects and perform the
 * matching action. The fields are final, so one instance can be posted repeatedly, as kind 13 does
 * with itself. Typed constructors fix kinds 21, 22 and 24, while the generic ones accept any kind.
 * toString() describes the callback target for kinds 19 and 23.
 */
package unnamed;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1;

import com.google.ads.interactivemedia.pal.NonceManager;
import com.google.ads.interactivemedia.pal.zzar;
import com.google.ads.interactivemedia.pal.zzav;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.api.internal.zacm;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzasq;
import com.google.android.gms.internal.ads.zzate;
import com.google.android.gms.internal.ads.zzbfq;
import com.google.android.gms.internal.ads.zzbxu;
import com.google.android.gms.internal.ads.zzcgr;
import com.google.android.gms.internal.ads.zzfub;
import com.google.android.gms.internal.ads.zzgtf;
import com.google.android.gms.internal.ads.zzgtg;
import com.google.android.gms.internal.ads.zzhbt;
import com.google.android.gms.internal.ads.zzhbw;
import com.google.android.gms.internal.ads.zzhcy;
import com.google.android.gms.internal.ads.zzhcz;
import com.google.android.gms.internal.measurement.zzbs;
import com.google.android.gms.internal.play_billing.zzbf;
import com.google.android.gms.internal.play_billing.zzbh;
import com.google.android.gms.internal.play_billing.zzbm;
import com.google.android.gms.internal.play_billing.zzcv;
import com.google.android.gms.internal.play_billing.zzdi;
import com.google.android.gms.internal.play_billing.zzdj;
import com.google.android.gms.measurement.internal.zzae;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzhj;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzjs;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.signin.internal.zak;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.cyratra.android.tblweb.TBLWebViewManager;
import com.cyratra.android.tblweb.ml_events.MLEventsManager;
import com.cyratra.android.threading.TBLSerialExecutor;
import com.cyratra.android.utils.TBLLogger;

import io.grpc.Metadata;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class TaskRunnable3 implements Runnable {
	public final Object arg;

	public final Object target;

	/**
	 * Selects the branch in run(). Any value without its own case falls to the default branch,
	 * which treats target as a FailureListenerWrapper.
	 */
	public final int kind;

	public TaskRunnable3(Object target, Object arg, int kind) {
		this.kind = kind;
		this.target = target;
		this.arg = arg;
	}

	/**
	 * Takes arg before target, the reverse of the other generic constructor, and ignores the
	 * boolean. A caller that swaps the two objects gets a ClassCastException only when run()
	 * executes.
	 */
	public TaskRunnable3(Object arg, Object target, boolean $useless, int kind) {
		this.kind = kind;
		this.arg = arg;
		this.target = target;
	}

	/**
	 * Fixes kind 21. requireNonNull rejects a null target here rather than later inside run().
	 */
	public TaskRunnable3(zzfub target, zzdx arg) {
		this.kind = 21;
		this.arg = arg;
		Objects.requireNonNull(target);
		this.target = target;
	}

	public TaskRunnable3(zzfub target, com.google.android.gms.ads.internal.client.zze arg) {
		this.kind = 22;
		this.arg = arg;
		Objects.requireNonNull(target);
		this.target = target;
	}

	/**
	 * Fixes kind 24. The third parameter is never stored.
	 */
	public TaskRunnable3(zzhj target, zzbs arg, zzhj $useless) {
		this.kind = 24;
		this.arg = arg;
		this.target = target;
	}

	@Override
	public final void run() {
		// Casts happen only here, so a kind paired with objects of the wrong type fails when the
		// task runs, not when it is built.
		switch (this.kind) {
			// Calls service.h().T() first. The null test on request.zzc.zza() picks c0 or d0. A
			// null request.zza fails checkNotNull, and when the lookup returns no app info nothing
			// is stored.
			case 28:
				zzjd service = (zzjd) this.target;
				service.h().T();
				zzah request = (zzah) this.arg;
				if (request.zzc.zza() == null) {
					zzpg storage = service.h();
					zzr appInfo = storage.N(Preconditions.checkNotNull(request.zza));
					if (appInfo != null) {
						storage.d0(request, appInfo);
					}
				} else {
					zzpg storage = service.h();
					zzr appInfo = storage.N(Preconditions.checkNotNull(request.zza));
					if (appInfo != null) {
						storage.c0(request, appInfo);
					}
				}
				break;
			case 21:
				((zzfub) this.target).f((zzdx) this.arg);
				break;
			case 22:
				((zzfub) this.target).e((com.google.android.gms.ads.internal.client.zze) this.arg);
				break;
			// g() is checked for null before zzb() is called on it.
			case 18:
				zzcgr adPlayer = (zzcgr) this.target;
				adPlayer.f((MediaPlayer) this.arg);
				if (adPlayer.g() != null) {
					adPlayer.g().zzb();
				}
				break;
			case 16:
				zzt.zzb();
				zzn.zza(((zzbxu) this.target).a(), (AdOverlayInfoParcel) this.arg, true, null);
				break;
			case 1:
				TBLWebViewManager.e((TBLWebViewManager) this.target).getSdkMonitorManager().sendWebPlacementClicked((String) this.arg);
				break;
			// When zzae.zza() is true, this same runnable is handed to component.zzaX().zzj.
			// Otherwise the pending state is read before clear(), so perform() runs only if the
			// action was pending beforehand.
			case 14:
				MeasurementScheduler component = (MeasurementScheduler) this.arg;
				component.zzaV();
				if (zzae.zza()) {
					component.zzaX().zzj(this);
				} else {
					DeferredAction action = (DeferredAction) this.target;
					boolean wasPending = action.isPending();
					action.clear();
					if (wasPending) {
						action.perform();
					}
				}
				break;
			// Holding the wrapper's lock while reading the listener means a listener cleared under
			// that lock is never called afterwards.
			case 26:
				CompleteListenerWrapper wrapper = (CompleteListenerWrapper) this.target;
				synchronized (wrapper.getLock()) {
					if (wrapper.getListener() != null) {
						wrapper.getListener().onComplete((CompletableTask) this.arg);
					}
				}
				break;
			case 25:
				CastSessionCallback callback = (CastSessionCallback) this.target;
				callback.manager.onRemoteMediaClient((RemoteMediaClient) this.arg);
				break;
			// The entry is flagged removed before being taken out of the pending collection. Kind
			// 5 below does the same for requests.
			case 6:
				((QueuedCall) this.arg).removed = true;
				((CallQueue) this.target).pending.remove((QueuedCall) this.arg);
				break;
			case 5:
				((QueuedRequest) this.arg).removed = true;
				((RequestQueue) this.target).pending.remove((QueuedRequest) this.arg);
				break;
			// A canceled source cancels the result task without running the continuation. A
			// RuntimeExecutionException is unwrapped when its cause is an Exception: one wrapping
			// an IOException fails the result with that IOException. Otherwise the wrapper itself
			// is used.
			case 17:
				CompletableTask sourceTask = (CompletableTask) this.arg;
				ContinueWithRunner runner = (ContinueWithRunner) this.target;
				if (sourceTask.isCanceled()) {
					runner.getResultTask().setCanceled();
					return;
				}
				Object then;
				try {
					then = runner.getContinuation().then(sourceTask);
				} catch (RuntimeExecutionException e) {
					if (e.getCause() instanceof Exception) {
						Exception exception = (Exception) e.getCause();
						runner.getResultTask().setException(exception);
					} else {
						runner.getResultTask().setException(e);
					}
					return;
				} catch (Exception e) {
					runner.getResultTask().setException(e);
					return;
				}
				runner.getResultTask().setResult(then);
				return;
			case 4:
				RegistrationHandle handle = (RegistrationHandle) this.target;
				handle.registry.entries.remove((RegistryEntry) this.arg);
				break;
			case 3:
				TBLWebViewManager.n((TBLWebViewManager) this.target, (JSONObject) this.arg);
				break;
			// Events are sent only if some are stored and are cleared right after sending, so the
			// next run does not resend them. With none stored, it only logs.
			case 2: {
				MLEventsManager mlEventsManager = (MLEventsManager) this.arg;
				if (!mlEventsManager.hasEventsStored()) {
					TBLLogger.d(TBLWebViewManager.o(), "No ABEvents to send to ML");
				} else {
					((TBLWebViewManager) this.target).emitTaboolaBridgeEvent(mlEventsManager.getMLReceivingMethodName(), mlEventsManager.getEventsAsJSONString());
					mlEventsManager.clearEvents();
				}
				break;
			}
			case 27:
				zzic measurement = (zzic) this.target;
				zzjs state = (zzjs) this.arg;
				measurement.d(state);
				measurement.zza(state.d);
				break;
			// The finally block runs scheduleNext() even when the task throws, so the serial
			// executor keeps draining its queue while the exception still propagates.
			case 0: {
				TBLSerialExecutor serialExecutor = (TBLSerialExecutor) this.target;
				try {
					((Runnable) this.arg).run();
				} finally {
					serialExecutor.scheduleNext();
				}
				break;
			}
			// Kinds 7, 8 and 9 forward the argument to GrpcStreamListener as a message, as header
			// Metadata or as a string.
			case 7:
				GrpcStreamListener.deliverMessage((GrpcStreamListener) this.target, this.arg);
				break;
			case 8:
				GrpcStreamListener.deliverHeaders((GrpcStreamListener) this.target, (Metadata) this.arg);
				break;
			case 9:
				GrpcStreamListener.deliverString((GrpcStreamListener) this.target, (String) this.arg);
				break;
			case 10:
				((Lifecycle) this.arg).removeObserver((WithLifecycleStateKt$suspendWithStateAtLeastUnchecked$2$observer$1) this.target);
				break;
			case 11:
				((zacm) this.target).a((zak) this.arg);
				break;
			// put may block. If interrupted, the item is not added and the thread's interrupt flag
			// is restored for later code to see.
			case 12:
				try {
					((zzasq) this.target).a().put((zzate) this.arg);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
				break;
			case 13: {
				// After this step the runnable posts itself again. Each run therefore schedules
				// the next one until the handler stops it.
				NonceManager.zzh(((zzar) this.arg).zza);
				zzav nonceTask = (zzav) this.target;
				// Reschedules itself after the configured delay
				zzav.a(nonceTask).postDelayed(this, zzav.b(nonceTask).zzd());
				break;
			}
			case 15:
				((zzbfq) this.target).a((View) this.arg);
				break;
			// A failure read directly from a zzdi future goes to zza without calling get().
			// Otherwise the value is read, and an ExecutionException is unwrapped: a future that
			// failed with IOException yields zza(IOException). A success goes to zzb.
			case 19: {
				zzcv billingCallback = (zzcv) this.target;
				Future billingFuture = (Future) this.arg;
				if (billingFuture instanceof zzdi) {
					Throwable billingFailure = zzdj.zza((zzdi) billingFuture);
					if (billingFailure != null) {
						billingCallback.zza(billingFailure);
						return;
					}
				}
				Object billingValue;
				try {
					// A future that is not done is an error here. get() is therefore expected to
					// return at once, and the loop only retries when an InterruptedException
					// occurs.
					if (!billingFuture.isDone()) {
						throw new IllegalStateException(zzbm.zzb("Future was expected to be done: %s", billingFuture));
					}
					// Waits uninterruptibly, restoring the interrupt flag afterwards
					boolean interrupted = false;
					while (true) {
						try {
							billingValue = billingFuture.get();
						} catch (InterruptedException e) {
							interrupted = true;
							continue;
						} catch (Throwable e) {
							if (interrupted) {
								Thread.currentThread().interrupt();
							}
							throw e;
						}
						if (interrupted) {
							Thread.currentThread().interrupt();
						}
						break;
					}
				} catch (ExecutionException e) {
					billingCallback.zza(e.getCause());
					return;
				} catch (Throwable e) {
					billingCallback.zza(e);
					return;
				}
				billingCallback.zzb(billingValue);
				break;
			}
			// Exceptions from the continuation are unwrapped like kind 17. A null returned Task
			// becomes an onFailure with NullPointerException. Otherwise the runner is registered
			// as success, failure and cancel listener on the returned task, so its outcome drives
			// the result. This kind does not check the source for cancellation first.
			case 20: {
				ContinueWithTaskRunner taskRunner = (ContinueWithTaskRunner) this.target;
				Task nextTask;
				try {
					nextTask = (Task) taskRunner.getContinuation().then((CompletableTask) this.arg);
				} catch (RuntimeExecutionException e) {
					if (e.getCause() instanceof Exception) {
						Exception cause = (Exception) e.getCause();
						taskRunner.getResultTask().setException(cause);
						return;
					}
					taskRunner.getResultTask().setException(e);
					return;
				} catch (Exception e) {
					taskRunner.getResultTask().setException(e);
					return;
				}
				if (nextTask == null) {
					taskRunner.onFailure(new NullPointerException("Continuation returned null"));
				} else {
					Executor executor = TaskExecutors.a;
					nextTask.addOnSuccessListener(executor, taskRunner);
					nextTask.addOnFailureListener(executor, taskRunner);
					nextTask.addOnCanceledListener(executor, taskRunner);
				}
				break;
			}
			// Same flow as kind 19, but the value is read through zzhbw.zzs instead of a
			// done-check and uninterruptible get.
			case 23: {
				zzhbt adsCallback = (zzhbt) this.target;
				Future adsFuture = (Future) this.arg;
				if (adsFuture instanceof zzhcy) {
					Throwable adsFailure = zzhcz.zza((zzhcy) adsFuture);
					if (adsFailure != null) {
						adsCallback.zza(adsFailure);
						return;
					}
				}
				Object adsValue;
				try {
					adsValue = zzhbw.zzs(adsFuture);
				} catch (ExecutionException e) {
					adsCallback.zza(e.getCause());
					return;
				} catch (Throwable e) {
					adsCallback.zza(e);
					return;
				}
				adsCallback.zzb(adsValue);
				break;
			}
			// Sends a bundle carrying the package name to the referrer service. A null response or
			// a thrown exception is only logged, and the branch then throws IllegalStateException
			// in every case.
			case 24: {
				zzhj referrerTask = (zzhj) this.target;
				zzic scion = referrerTask.a.a;
				scion.zzaX().zzg();
				Bundle bundle = new Bundle();
				bundle.putString("package_name", referrerTask.a());
				zzbs referrerService = (zzbs) this.arg;
				try {
					if (referrerService.zze(bundle) == null) {
						scion.zzaW().zzb().zza("Install Referrer Service returned a null response");
					}
				} catch (Exception e) {
					scion.zzaW().zzb().zzb("Exception occurred while retrieving the Install Referrer", e.getMessage());
				}
				scion.zzaX().zzg();
				throw new IllegalStateException("Unexpected call on client side");
			}
			// Requires the task to hold an exception, since checkNotNull throws otherwise. The
			// listener is called only while it is still set under the wrapper's lock.
			default: {
				FailureListenerWrapper failureWrapper = (FailureListenerWrapper) this.target;
				synchronized (failureWrapper.getLock()) {
					if (failureWrapper.getListener() != null) {
						failureWrapper.getListener().onFailure(Preconditions.checkNotNull(((CompletableTask) this.arg).getException()));
					}
				}
				break;
			}
		}
	}

	@Override
	public String toString() {
		// Kinds 19 and 23 build a description that includes their callback target. Every other
		// kind uses Object.toString().
		switch (this.kind) {
			case 19:
				zzbf billingHelper = zzbh.zza(this);
				billingHelper.zza((zzcv) this.target);
				return billingHelper.toString();
			case 23:
				zzgtf adsHelper = zzgtg.zzb(this);
				adsHelper.zza((zzhbt) this.target);
				return adsHelper.toString();
			default:
				return super.toString();
		}
	}
}
