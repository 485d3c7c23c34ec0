/*
 * Holds one image's id and a size string of the form width x height, and derives pixel width and
 * height from it, with defaults of 360 by 280. setSize, getWidth and getHeight all re-run
 * praseSize, which overwrites image_width and image_height. The raw getImage_width and
 * getImage_height skip that parsing. Parcel writing and reading use the same four-field order.
 */
package com.dradetix.android.entity.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class StorageBean implements Parcelable,Serializable {

    /**
     * 默认的需要展示的图片大小
     */
    private static final int DEFAULT_IMAGE_WIDTH = 360;
    private static final int DEFAULT_IMAGE_HEIGHT = 280;

    private int id;

    /**
     * 图片大小
     *
     * 大小格式：width x height
     */
    private String size;

    /** 宽 **/
    private int image_width;
    /** 高 **/
    private int image_height;

    public static final Creator<StorageBean> CREATOR = new Creator<StorageBean>() {
        @Override
        public StorageBean createFromParcel(Parcel in) {
            return new StorageBean(in);
        }

        @Override
        public StorageBean[] newArray(int size) {
            return new StorageBean[size];
        }
    };

    private static final long serialVersionUID = 1L;

    public StorageBean() {}

    /**
     * Reads id, size, width and height in the order writeToParcel wrote them. It does not parse
     * size, so the unpacked dimensions are the ones written.
     */
    protected StorageBean(Parcel in) {
        id = in.readInt();
        size = in.readString();
        image_width = in.readInt();
        image_height = in.readInt();
    }

    /**
     * 解析图片的大小
     */
    private boolean praseSize() {
        // "640x480" gives 640 and 480 and returns true; "0x480" gives 360 and 480; "3x4x5" uses 3
        // and 4. "640" sets the width to 640, then fails on the missing second part and returns
        // false with the width already changed. "640X480", empty or null returns false.
        try {
            if (size != null && size.length() > 0) {
                String[] sizens = size.split("x");
                image_width = Integer.parseInt(sizens[0]);
                image_height = Integer.parseInt(sizens[1]);

                if (image_width <= 0)
                    image_width = DEFAULT_IMAGE_WIDTH;

                if (image_height <= 0)
                    image_height = DEFAULT_IMAGE_HEIGHT;

                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Re-parses size on each call, so a value from setImage_height is replaced whenever size
     * parses. If size does not parse, the default 280 is returned rather than image_height.
     */
    public int getHeight() {
        if (praseSize()) return image_height;
        return DEFAULT_IMAGE_HEIGHT;
    }

    public int getWidth() {
        if (praseSize()) return image_width;
        return DEFAULT_IMAGE_WIDTH;
    }

    public void setSize(String size) {
        this.size = size;
        praseSize();
    }

    public int getImage_width() {
        return image_width;
    }

    public void setImage_width(int image_width) {
        this.image_width = image_width;
    }

    public int getImage_height() {
        return image_height;
    }

    public void setImage_height(int image_height) {
        this.image_height = image_height;
    }

    public String getSize() {
        return size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(size);
        dest.writeInt(image_width);
        dest.writeInt(image_height);
    }
}
