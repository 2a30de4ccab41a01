/*
 * Combines unrelated callbacks: apply encodes a MessagingEvent to bytes with the encoder held in
 * B_2.a, onCompleted loads feature settings into the static fields of ConfigurableFeature,
 * parseKey builds an AesGcmSecretKey from a serialized key, and invoke only casts to
 * PlaybackSubjects. The only shared state is those static ConfigurableFeature fields, which
 * onCompleted writes under CrashShield guards so that a failing feature is skipped instead of
 * crashing.
 */
package app.adapters3;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.firebase.messaging.B_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import app.appevents.ConfigurableFeature;
import app.crypto.CryptoKey;
import app.crypto.aead.AesGcmParams;
import app.crypto.aead.AesGcmSecretKey;
import app.crypto.aead.AesGcmVariants;
import app.crypto.proto.AesGcmKeyProto;
import app.crypto.serialization.KeyParser;
import app.crypto.serialization.SerializedKey;
import app.crypto.util.ByteSequence;
import app.crypto.util.SecretKeyBytes;
import app.encoders.StreamEncoder;
import app.events.ListenerSet.Listener;
import app.instrument.CrashShield;
import app.messaging.MessagingEvent;
import app.sdk.Sdk;
import app.transport.Transform;
import app.ui3.AppSettings;
import app.ui3.AppSettingsManager;
import app.ui3.FeatureManager;

public final class CompositeCallbackHandler implements Listener, FeatureManager.Callback, Transform, KeyParser.ParsingFunction {
    @Override
    public Object apply(Object event) {
        MessagingEvent message = (MessagingEvent) event;
        // Fails fast with NullPointerException on a null event, before any encoding starts.
        message.getClass();
        StreamEncoder encoder = B_2.a;
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            encoder.encode(message, stream);
        } catch (IOException e) {
            // an in-memory stream does not fail on write
        }
        // If encoding threw, this returns whatever bytes were written before the failure.
        return stream.toByteArray();
    }

    @Override
    public void onCompleted(boolean enabled) {
        // Does nothing when disabled or when CrashShield already marks ConfigurableFeature as
        // crashing.
        if (enabled && !CrashShield.isObjectCrashing(ConfigurableFeature.class)) {
            try {
                ConfigurableFeature feature = ConfigurableFeature.INSTANCE;
                feature.getClass();
                if (!CrashShield.isObjectCrashing(feature)) {
                    try {
                        // A null settings result leaves any earlier config in place.
                        AppSettings settings = AppSettingsManager.querySettings(Sdk.getApplicationId(), false);
                        if (settings != null) {
                            ConfigurableFeature.config = settings.featureConfig;
                        }
                    } catch (Throwable th) {
                        // The error is recorded against the instance and flow continues, so an
                        // older non-null config still enables the feature below.
                        CrashShield.handleThrowable(feature, th);
                    }
                }
                if (ConfigurableFeature.config != null) {
                    // The flag is only ever raised here, never cleared.
                    ConfigurableFeature.enabled = true;
                }
            } catch (Throwable th2) {
                CrashShield.handleThrowable(ConfigurableFeature.class, th2);
            }
        }
    }

    @Override
    public CryptoKey parseKey(SerializedKey serialization) throws GeneralSecurityException {
        if (!serialization.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters");
        }
        try {
            AesGcmKeyProto keyProto = AesGcmKeyProto.parseFrom(serialization.value, ExtensionRegistryLite.getEmptyRegistry());
            if (keyProto.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            // Size in bytes; 16, 24 and 32 match AES-128, AES-192 and AES-256.
            int size = keyProto.getKeyValue().size();
            if (size == 16 || size == 24 || size == 32) {
                // Besides the key size, 12 and 16 are fixed values for every key, the usual GCM
                // nonce and tag lengths in bytes.
                AesGcmParams parameters = new AesGcmParams(size, 12, 16, AesGcmVariants.fromOutputPrefix(serialization.outputPrefixType));
                AesGcmSecretKey.Builder builder = new AesGcmSecretKey.Builder();
                builder.keyBytes = null;
                builder.idRequirement = null;
                builder.parameters = parameters;
                ByteSequence keyBytes = ByteSequence.copyFrom(keyProto.getKeyValue().J());
                builder.keyBytes = new SecretKeyBytes(keyBytes);
                builder.idRequirement = serialization.idRequirement;
                return builder.build();
            }
            // Any other size ends here, e.g. a 20-byte key gives "Invalid key size 20; only
            // 16-byte, 24-byte and 32-byte AES keys are supported".
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)));
        } catch (InvalidProtocolBufferException e) {
            // Malformed protobuf bytes surface as GeneralSecurityException with no cause attached.
            throw new GeneralSecurityException("Parsing AesGcmKey failed");
        }
    }

    @Override
    public void invoke(Object listener) {
        ((PlaybackSubjects) listener).getClass();
    }
}
