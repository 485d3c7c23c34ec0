package com.dradetix.android.entity;

import java.io.Serializable;

public class ImageBean implements Serializable {

  public static final int DEFALT_IMAGE_WITH = 360;
  public static final int DEFALT_IMAGE_HEIGHT = 280;

  private int width;
  private int height;
  private String icon;       //url
  private String size;       //widthxheight，  如 、"200x300"，格式刚好为上面的两个变

  public String getImgUrl(){
    return icon;
  }

  private boolean praseSize() {
    try {
      if (size != null && size.length() > 0) {
        String[] parse = size.split("x");
        width = Integer.parseInt(parse[0]);
        height = Integer.parseInt(parse[1]);
        width = width > 0 ? width : DEFALT_IMAGE_WITH;
        height = height > 0 ? height : DEFALT_IMAGE_HEIGHT;
        return true;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  public int getWidth() {
    if (width > 0 ) {
        return width;
    }else if (praseSize()) {
        return width;
    }
    return DEFALT_IMAGE_WITH;
  }

  public int getHeight() {
    if (height > 0 ) {
      return height;
    }else if (praseSize()) {
      return height;
    }
    return DEFALT_IMAGE_HEIGHT;
  }

  public int[] getImageWrapWH(int maxImageWrapWidth, int maxImageWrapHeight) {
    int finalWidth = Math.min(getWidth(), maxImageWrapWidth);
    if (finalWidth == 0) {
      finalWidth = DEFALT_IMAGE_WITH;
    }
    int finalHeight = Math.min(getHeight() * finalWidth / getWidth(), maxImageWrapHeight);
    return new int[] { finalWidth, finalHeight };
  }
}
