/*
 * A remote call that sends a string array to the cast service. accept wraps the task completion
 * source in a MediaServiceProvider, writes it and the strings into a parcel, and sends the parcel
 * as transaction code 5. The two-argument constructor keeps the array; the no-argument one stores
 * an ArrayList.
 */
package registry;

import android.os.Parcel;
import android.os.RemoteException;

import castapi.CastApi;
import castapi.CastClient;
import castapi.CastService;
import castapi.MediaServiceProvider;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.cast.zza;
import com.google.android.gms.internal.cast.zzc;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;

public final class StringArrayRequest implements RemoteCall {
    public final Object values;

    public StringArrayRequest(CastApi unused, String[] values) {
        this.values = values;
    }

    @Override
    public void accept(Object client, Object taskCompletionSource) throws RemoteException {
        // Requires values to hold a String[], as set by the two-argument constructor.
        String[] args = (String[]) this.values;
        CastClient castClient = (CastClient) client;
        TaskCompletionSource source = (TaskCompletionSource) taskCompletionSource;
        MediaServiceProvider mediaServiceProvider = new MediaServiceProvider(source);

        CastService castService = (CastService) castClient.getService();
        zza service = (zza) castService;
        Parcel parcel = service.zza();
        // The provider is written before the strings, and the receiving side must read them in
        // that same order.
        zzc.zze(parcel, mediaServiceProvider);
        parcel.writeStringArray(args);

        service.zzd(5, parcel);
    }

    public StringArrayRequest() {
        this.values = new ArrayList();
    }
}
