/*
 * Gathers unrelated single-method callbacks that share no state, so they can be called in any
 * order: create hands the container to TransportRegistrar.a, attachCompleter fails its completer
 * at once, parseKey turns a serialized ChaCha20-Poly1305 key into a ChaChaSecretKey, onFailure
 * passes the exception to FirebaseCrashlytics.a, and invoke only casts its argument to
 * PlaybackSubjects.
 */
package app.adapters3;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.datatransport.TransportRegistrar;

import java.security.GeneralSecurityException;

import app.components.ComponentContainer;
import app.components.ComponentFactory;
import app.crypto.CryptoKey;
import app.crypto.aead.ChaChaParams;
import app.crypto.aead.ChaChaSecretKey;
import app.crypto.aead.ChaChaVariants;
import app.crypto.proto.ChaCha20Poly1305KeyProto;
import app.crypto.serialization.KeyParser;
import app.crypto.serialization.SerializedKey;
import app.crypto.util.ByteSequence;
import app.crypto.util.SecretKeyBytes;
import app.events.ListenerSet.Listener;
import app.futures.CallbackFutures;

public final class ChaCha20Poly1305KeyParser implements Listener, OnFailureListener, ComponentFactory, CallbackFutures.Resolver, KeyParser.ParsingFunction {
    @Override
    public Object create(ComponentContainer worker) {
        return TransportRegistrar.a(worker);
    }

    @Override
    public Object attachCompleter(CallbackFutures.Completer completer) {
        // The failure reaches waiters through the completer; the string returned below is only
        // what the resolver hands back to its caller.
        completer.setException(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for`getForegroundInfoAsync()`"));
        return "default failing getForegroundInfoAsync";
    }

    @Override
    public CryptoKey parseKey(SerializedKey serialization) throws GeneralSecurityException {
        // A mismatched type URL throws an unchecked exception before any bytes are parsed.
        if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters");
        }
        try {
            // Malformed bytes raise InvalidProtocolBufferException, which the catch below rethrows
            // as GeneralSecurityException without its cause.
            ChaCha20Poly1305KeyProto keyProto = ChaCha20Poly1305KeyProto.parseFrom(serialization.value, ExtensionRegistryLite.getEmptyRegistry());
            // Any version other than 0 is rejected.
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // The variant comes only from the output prefix type, while the id requirement is
            // passed through unchanged to create.
            ChaChaParams.Variant variant = ChaChaVariants.fromOutputPrefix(serialization.outputPrefixType);
            ByteSequence keyBytes = ByteSequence.copyFrom(keyProto.getKeyValue().J());
            SecretKeyBytes secretBytes = new SecretKeyBytes(keyBytes);
            return ChaChaSecretKey.create(variant, secretBytes, serialization.idRequirement);
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing ChaCha20Poly1305Key failed");
        }
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackSubjects) listener).getClass();
    }

    @Override
    public void onFailure(Exception exc) {
        FirebaseCrashlytics.a(exc);
    }
}
