/*
 * Rebuilds a SafeParcelResponse by reading tagged fields up to the end value from y: 1 is the
 * version, 2 a byte block copied into its own Parcel, 3 a zan read via zan.CREATOR, and other ids
 * go to x.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.SafeParcelResponse;
import com.google.android.gms.common.server.response.zan;

public final class SafeParcelResponseCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.y(parcel);
		int version = 0;
		Parcel data = null;
		zan mapping = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// The char cast keeps the header's low 16 bits as the field id; a repeated id
			// overwrites the earlier value, and a missing one keeps 0 or null.
			switch ((char) header) {
			case '\001':
				version = SafeParcelReader.s(header, parcel);
				break;
			case '\002':
				int size = SafeParcelReader.w(header, parcel);
				int start = parcel.dataPosition();
				if (size == 0) {
					data = null;
					continue;
				}
				// copy the embedded parcel bytes and skip past them
				data = Parcel.obtain();
				data.appendFrom(parcel, start, size);
				// Moving to start + size makes the next pass read the header after the block, not
				// the block's own bytes.
				parcel.setDataPosition(start + size);
				break;
			case '\003':
				mapping = SafeParcelReader.f(parcel, header, zan.CREATOR);
				break;
			default:
				SafeParcelReader.x(header, parcel);
			}
		}
		SafeParcelReader.l(end, parcel);
		return new SafeParcelResponse(version, data, mapping);
	}
	
	@Override
	public Object[] newArray(int size) {
		return new SafeParcelResponse[size];
	}
}
