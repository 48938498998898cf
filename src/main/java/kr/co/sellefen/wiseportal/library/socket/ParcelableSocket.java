/*
 * Passes a socket between components without serializing it: the constructor stores the socket and
 * the newest instance in static fields, writeToParcel writes nothing, and CREATOR returns that
 * stored instance, so every unparcelled copy shares the last socket given.
 */
package kr.co.sellefen.wiseportal.library.socket;

import android.os.Parcel;
import android.os.Parcelable;

import java.net.Socket;

public class ParcelableSocket  implements Parcelable {

	private static Socket sock = null;
	static ParcelableSocket ps =null;

	public ParcelableSocket(Socket socket){
		sock = socket;
		ps =  this;
	}

	public Socket getWVSocket(){
		return sock;
	}
	public int describeContents() {
		return 0;
	}

	/** 소켓은 parcel에 쓰지 않고, 마지막으로 생성된 인스턴스를 그대로 돌려준다. */
	public static final Parcelable.Creator<ParcelableSocket> CREATOR
					= new Parcelable.Creator<ParcelableSocket>() {
		public ParcelableSocket createFromParcel(Parcel in) {
			return ps;
		}

		public ParcelableSocket[] newArray(int size) {
			return new ParcelableSocket[size];
		}
	};

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
	}
}
