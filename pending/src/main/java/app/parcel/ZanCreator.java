/*
 * Rebuilds a zan field by field up to the end value from y: 1 is the version, 2 a list read with
 * zal.CREATOR, 3 the name, and other ids go to x.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zan;

import java.util.ArrayList;

public final class ZanCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.y(parcel);
		int version = 0;
		ArrayList<zal> entries = null;
		String name = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			switch ((char) header) {
			case '\001':
				version = SafeParcelReader.s(header, parcel);
				break;
			case '\002':
				entries = SafeParcelReader.k(parcel, header, zal.CREATOR);
				break;
			case '\003':
				name = SafeParcelReader.g(header, parcel);
				break;
			default:
				SafeParcelReader.x(header, parcel);
			}
		}
		SafeParcelReader.l(end, parcel);
		// The name from field 3 is passed before the list from field 2, following the
		// constructor's order rather than the field numbering.
		return new zan(version, name, entries);
	}
	
	@Override
	public Object[] newArray(int size) {
		return new zan[size];
	}
}
