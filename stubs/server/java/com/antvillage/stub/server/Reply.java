/* Part of the API server stand-in (see ApiServer): the envelope the app reads, {code, message, data}. */
package com.antvillage.stub.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

public final class Reply {

    /** The code the app's BaseResponse counts as success. */
    public static final String SUCCESS = "200";

    public final String code;
    public final String message;
    public final Object data;

    private Reply(String code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static Reply ok(Object data) {
        return new Reply(SUCCESS, "success", data);
    }

    public static Reply ok(Object data, String message) {
        return new Reply(SUCCESS, message, data);
    }

    public static Reply fail(String code, String message) {
        return new Reply(code, message, null);
    }

    /** A small PNG of one solid colour (0xRRGGBB). */
    public static byte[] png(int rgb) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(rgb));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** Any body with another HTTP status. */
    public static Status status(int code, Object body) {
        return new Status(code, body);
    }

    public static final class Status {
        final int code;
        final Object body;

        Status(int code, Object body) {
            this.code = code;
            this.body = body;
        }
    }
}
