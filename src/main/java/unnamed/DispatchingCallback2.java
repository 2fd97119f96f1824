/*
 * Holds five untyped values and a kind number, and reads them differently depending on which of
 * its three callback interfaces is invoked. As a CallbackToFutureAdapter resolver, it schedules a
 * SwitchRunnable2 on an executor. As a Task failure listener, it routes the exception by kind to
 * one of four credential controller handlers. As a Task continuation, it calls
 * ConfigFetchHandler.a. Each path casts the slots to fixed types, so the constructor arguments
 * must be supplied in the order that path expects, or a ClassCastException follows.
 */
package unnamed;

import android.os.CancellationSignal;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.CreatePasswordRequest;
import androidx.credentials.CreatePublicKeyCredentialRequest;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;
import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getcredential.GetCredentialController;
import androidx.lifecycle.MutableLiveData;
import androidx.work.Tracer;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchingCallback2 implements Continuation, OnFailureListener, CallbackToFutureAdapter.Resolver {
    public final Object first;
    public final Object fifth;

    public final Object fourth;

    public final Object second;
    public final Object third;
    /**
     * Only onFailure reads this value: 1, 2 and 3 select the password, public-key and clear-state
     * handlers, and any other value selects the get-credential handler.
     */
    public final int kind;

    public DispatchingCallback2(Object first,
                                Object second,
                                Object third,
                                Object fourth,
                                Object fifth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // On this path the slots are, in order, an executor, a Tracer, a string, a Function0 and a
        // MutableLiveData; kind plays no part.
        Executor executor = (Executor) this.first;
        Tracer tracer = (Tracer) this.second;
        String str = (String) this.third;
        Function0 function0 = (Function0) this.fourth;
        MutableLiveData mutableLiveData = (MutableLiveData) this.fifth;
        // The runnable receives the completer, so completing the future is left to work run on the
        // executor rather than to this method.
        executor.execute(new SwitchRunnable2(tracer, str, function0, mutableLiveData, completer));
        // The resolver's return value serves only as the future's debug tag.
        return Unit.INSTANCE;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exception) {
        switch (this.kind) {
            case 1:
                CreatePasswordCredentialController.$r8$lambda$DJEqwFtCu3SiJzcgWm1FPupNekc(
                        (CreatePasswordCredentialController) this.first,
                        (CreatePasswordRequest) this.second,
                        (CredentialManagerCallback) this.third,
                        (Executor) this.fourth,
                        (CancellationSignal) this.fifth,
                        exception);
                return;
            case 2:
                // Kind 2 and the default kind put the request in the first slot and the controller
                // in the second, the reverse of kind 1.
                CreatePublicKeyCredentialController.$r8$lambda$R0XYJePXIB2wqkqFXoKnFQ23syc(
                        (CreatePublicKeyCredentialRequest) this.first,
                        (CreatePublicKeyCredentialController) this.second,
                        (CredentialManagerCallback) this.third,
                        (Executor) this.fourth,
                        (CancellationSignal) this.fifth,
                        exception);
                return;
            case 3:
                // Kind 3 orders its slots differently again: the cancellation signal is in the
                // third slot and the callback in the fifth.
                CredentialProviderPlayServicesImpl.$r8$lambda$1UTL_i4hwhJk_BYM4Zcx0ZRJ19w(
                        (CredentialProviderPlayServicesImpl) this.first,
                        (ClearCredentialStateRequest) this.second,
                        (CancellationSignal) this.third,
                        (Executor) this.fourth,
                        (CredentialManagerCallback) this.fifth,
                        exception);
                return;
            default:
                GetCredentialController.$r8$lambda$uOxAj9j1JzqXonniXxyEcP_Y2CA(
                        (GetCredentialRequest) this.first,
                        (GetCredentialController) this.second,
                        (CredentialManagerCallback) this.third,
                        (Executor) this.fourth,
                        (CancellationSignal) this.fifth,
                        exception);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // The arguments come from the slots: the handler first, two Tasks second and third, a Date
        // fourth and a HashMap fifth.
        return ConfigFetchHandler.a((ConfigFetchHandler) this.first, (Task)
                this.second, (Task) this.third, (Date) this.fourth, (HashMap) this.fifth);
    }
}
