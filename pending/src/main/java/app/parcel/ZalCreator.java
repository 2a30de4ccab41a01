/*
 * Rebuilds a zal by reading tagged fields up to the end value from y: 1 is the version, 2 the name
 * via g, 3 a list read with zam.CREATOR, and other ids go to x.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.server.response.zal;
import com.google.android.gms.common.server.response.zam;

import java.util.ArrayList;

public final class ZalCreator implements Parcelable.Creator {
	@Override
	public Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.y(parcel);
		String name = null;
		int version = 0;
		ArrayList<zam> entries = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// Only the low 16 bits pick the field; a later duplicate overwrites, and absent fields
			// reach the zal as 0 or null.
			switch ((char) header) {
			case '\001':
				version = SafeParcelReader.s(header, parcel);
				break;
			case '\002':
				name = SafeParcelReader.g(header, parcel);
				break;
			case '\003':
				entries = SafeParcelReader.k(parcel, header, zam.CREATOR);
				break;
			default:
				SafeParcelReader.x(header, parcel);
			}
		}
		SafeParcelReader.l(end, parcel);
		return new zal(version, name, entries);
	}
	
	@Override
	public Object[] newArray(int size) {
		return new zal[size];
	}
}
