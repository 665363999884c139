/*
 * Parcelable creator that rebuilds PaperClassfyDetailBean objects from a Parcel through the bean's
 * Parcel constructor, and allocates typed arrays of the bean. The two framework callbacks only
 * forward to createBean and createArray.
 */
package com.welvirex.bigoedx.entity;

import android.os.Parcel;
import android.os.Parcelable;

final class PaperClassfyDetailBeanCreator implements Parcelable.Creator<PaperClassfyDetailBean> {


    public PaperClassfyDetailBean createBean(Parcel parcel) {
        return new PaperClassfyDetailBean( parcel );
    }


    public PaperClassfyDetailBean[] createArray(int size) {
        return new PaperClassfyDetailBean[size];
    }


    @Override
    public PaperClassfyDetailBean createFromParcel( Parcel parcel ) {

        return createBean( parcel );
    }


    @Override
    public PaperClassfyDetailBean[] newArray( int size ) {

        return createArray( size );
    }

}
