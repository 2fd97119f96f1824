/*
 * Packs one of several deferred operations into a single Callable. The kind code given at
 * construction selects the branch of call, and receiver and argument are cast to the types that
 * branch expects. Most branches pass both values to a static helper of a library class and return
 * its result. Branch 0 renames the current thread around a nested callable, branch 9 returns the
 * message it was given, and branch 11 routes a WorkManager resolution to the matching
 * WorkerWrapper handler. A kind paired with the wrong argument types fails with ClassCastException
 * only when call runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.media3.datasource.DataSourceBitmapLoader;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.WorkerWrapper$Resolution$Failed;
import androidx.work.impl.WorkerWrapper$Resolution$Finished;
import androidx.work.impl.WorkerWrapper$Resolution$ResetWorkerStatus;

import com.facebook.internal.LockOnGetVariable;
import com.google.common.util.concurrent.Callables;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.QueryOrPipeline;
import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.inappmessaging.internal.ProtoStorageClient;
import com.google.firebase.messaging.ServiceStarter;
import com.google.firebase.remoteconfig.CustomSignals;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Parser;

import java.util.concurrent.Callable;

public final class DispatchingCallable implements Callable {
   /**
    * Values 0 to 11 have their own cases; every other value, negatives included, takes the default
    * branch.
    */
   public final int kind;
   public final Object receiver;
   public final Object argument;

   public DispatchingCallable(Object receiver, Object argument, int kind) {
      this.kind = kind;
      this.receiver = receiver;
      this.argument = argument;
   }

   @Override
   public final Object call() throws Exception {
      int kind = this.kind;
      Object argument = this.argument;
      boolean result = false;
      boolean succeeded;
      switch(kind) {
      case 0:
         // Runs the callable under the supplied thread name, then restores the previous name
         ExecutionContext nameSupplier = (ExecutionContext)this.receiver;
         Callable callable = (Callable)argument;
         Thread thread = Thread.currentThread();
         String oldName = thread.getName();
         // trySetName reports whether the rename took effect, so only a thread that was actually
         // renamed is renamed back. The name is read from the receiver's get when call runs, not
         // at construction.
         boolean renamed = Callables.trySetName((String)nameSupplier.get(), thread);

         try {
            return callable.call();
         } finally {
            // This sits in finally so the old name comes back even when the nested callable
            // throws.
            if (renamed) {
               Callables.trySetName(oldName, thread);
            }
         }
      case 1:
         return ConfigCacheClient.b((ConfigCacheClient)this.receiver, (ConfigContainer)argument);
      case 2:
         return DataSourceBitmapLoader.a((DataSourceBitmapLoader)this.receiver, (byte[])argument);
      case 3:
         return DataSourceBitmapLoader.b((DataSourceBitmapLoader)this.receiver, (Uri)argument);
      case 4:
         Context context = (Context)this.receiver;
         Intent intent = (Intent)argument;
         // Here the receiver serves as the Context, and the value from startMessagingService is
         // returned as is.
         return ServiceStarter.getInstance().startMessagingService(context, intent);
      case 5:
         // Branches 5 and 6 run their helper only for its effect and return null.
         FirebaseRemoteConfig.c((FirebaseRemoteConfig)this.receiver, (CustomSignals)argument);
         return null;
      case 6:
         FirebaseRemoteConfig.a((FirebaseRemoteConfig)this.receiver, (FirebaseRemoteConfigSettings)argument);
         return null;
      case 7:
         return FirestoreClient.r((FirestoreClient)this.receiver, (DocumentKey)argument);
      case 8:
         return FirestoreClient.q((FirestoreClient)this.receiver, (QueryOrPipeline)argument);
      case 9:
         ProtoStorageClient client = (ProtoStorageClient)this.receiver;
         AbstractMessageLite message = (AbstractMessageLite)argument;
         // Any result of the helper is dropped, and call returns the same message object it was
         // given.
         ProtoStorageClient.a(client, message);
         return message;
      case 10:
         return ProtoStorageClient.b((ProtoStorageClient)this.receiver, (Parser)argument);
      case 11:
         WorkerResolution resolution = (WorkerResolution)this.receiver;
         WorkerWrapper wrapper = (WorkerWrapper)argument;
         // Finished and Failed pass their result to the matching handler, while ResetWorkerStatus
         // passes its reason. The boolean from whichever handler ran becomes the value of call.
         if (resolution instanceof WorkerWrapper$Resolution$Finished) {
            succeeded = WorkerWrapper._access$onWorkFinished(wrapper, ((WorkerWrapper$Resolution$Finished)resolution).getResult());
         } else if (resolution instanceof WorkerWrapper$Resolution$Failed) {
            succeeded = WorkerWrapper._access$onWorkFailed(wrapper, ((WorkerWrapper$Resolution$Failed)resolution).getResult());
         } else {
            // Any other resolution type goes to NoSuchElementThrower.fail, and null is returned
            // only if that call comes back normally.
            if (!(resolution instanceof WorkerWrapper$Resolution$ResetWorkerStatus)) {
               NoSuchElementThrower.fail();
               return null;
            }

            succeeded = WorkerWrapper._access$resetWorkerStatus(wrapper, ((WorkerWrapper$Resolution$ResetWorkerStatus)resolution).getReason());
         }

         // result starts false, so the Boolean returned always equals succeeded.
         if (succeeded) {
            result = true;
         }

         return result;
      default:
         // Every kind without its own case lands here, with the argument passed on as a Callable.
         LockOnGetVariable.a((LockOnGetVariable)this.receiver, (Callable)argument);
         return null;
      }
   }
}
