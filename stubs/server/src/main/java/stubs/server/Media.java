// Stand-in (the replacement server): makes the media files of the data set (JPEG, PNG, a one-frame MP4,
// story-maker template ZIPs), each drawn from its own name so every file differs.
package stubs.server;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;

final class Media {
    private final Map<String, byte[]> cache = new ConcurrentHashMap<>();

    static {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
    }

    /** The file's bytes, or null when the data set holds no such file. */
    Http.Response serve(Data data, String host, String path) {
        String key = host + path;
        Data.FileSpec spec = data.files.get(key);
        if (spec == null) return null;
        byte[] bytes = cache.computeIfAbsent(key, k -> make(spec, k));
        String type;
        switch (spec.kind) {
            case "png": type = "image/png"; break;
            case "mp4": type = "video/mp4"; break;
            case "zip": type = "application/zip"; break;
            default: type = "image/jpeg";
        }
        return new Http.Response(200, type, bytes).header("Cache-Control", "max-age=86400");
    }

    private static byte[] make(Data.FileSpec spec, String name) {
        switch (spec.kind) {
            case "png": return image(name, spec.width, spec.height, "png");
            case "mp4": return mp4(image(name, spec.width, spec.height, "jpg"), spec.width, spec.height);
            case "zip": return zip(name, spec.width, spec.height);
            default: return image(name, spec.width, spec.height, "jpg");
        }
    }

    static byte[] image(String name, int w, int h, String format) {
        int hash = name.hashCode();
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((hash & 0xff) / 255f, 0.55f, 0.9f));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.getHSBColor(((hash >> 8) & 0xff) / 255f, 0.7f, 0.6f));
        g.fillOval(w / 4, h / 4, w / 2, h / 2);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format.equals("png") ? "png" : "jpg", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** Template ZIP: the template's video and thumbnail in a folder named after it. */
    private static byte[] zip(String name, int w, int h) {
        String base = name.substring(name.lastIndexOf('/') + 1).replace(".zip", "");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(out)) {
            z.putNextEntry(new ZipEntry("template_" + base + "/video.mp4"));
            z.write(mp4(image(name + "#v", w, h, "jpg"), w, h));
            z.closeEntry();
            z.putNextEntry(new ZipEntry("template_" + base + "/thumb.jpg"));
            z.write(image(name + "#t", w, h, "jpg"));
            z.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** An ISO base-media file (MP4) of one second holding one JPEG-coded frame. */
    static byte[] mp4(byte[] frame, int w, int h) {
        try {
            byte[] ftyp = box("ftyp", cat(ascii("isom"), int32(512), ascii("isomiso2mp41")));
            byte[] mdatHeader = int32(8 + frame.length);
            int frameOffset = ftyp.length + 8;
            int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
            ByteArrayOutputStream mvhd = new ByteArrayOutputStream();
            DataOutputStream d = new DataOutputStream(mvhd);
            d.writeInt(0); d.writeInt(0); d.writeInt(0); d.writeInt(1000); d.writeInt(1000);
            d.writeInt(0x00010000); d.writeShort(0x0100); d.write(new byte[10]);
            for (int m : matrix) d.writeInt(m);
            d.write(new byte[24]); d.writeInt(2);
            ByteArrayOutputStream tkhd = new ByteArrayOutputStream();
            d = new DataOutputStream(tkhd);
            d.writeInt(3); d.writeInt(0); d.writeInt(0); d.writeInt(1); d.writeInt(0); d.writeInt(1000);
            d.write(new byte[8]); d.writeShort(0); d.writeShort(0); d.writeShort(0); d.writeShort(0);
            for (int m : matrix) d.writeInt(m);
            d.writeInt(w << 16); d.writeInt(h << 16);
            byte[] mdhd = box("mdhd", cat(int32(0), int32(0), int32(0), int32(1000), int32(1000), new byte[]{0x55, (byte) 0xc4, 0, 0}));
            byte[] hdlr = box("hdlr", cat(int32(0), int32(0), ascii("vide"), new byte[12], ascii("VideoHandler"), new byte[1]));
            byte[] vmhd = box("vmhd", cat(int32(1), new byte[8]));
            byte[] dinf = box("dinf", box("dref", cat(int32(0), int32(1), box("url ", int32(1)))));
            ByteArrayOutputStream entry = new ByteArrayOutputStream();
            d = new DataOutputStream(entry);
            d.write(new byte[6]); d.writeShort(1); d.write(new byte[16]);
            d.writeShort(w); d.writeShort(h); d.writeInt(0x00480000); d.writeInt(0x00480000); d.writeInt(0);
            d.writeShort(1);
            byte[] compressor = new byte[32];
            byte[] cname = ascii("JPEG");
            compressor[0] = (byte) cname.length;
            System.arraycopy(cname, 0, compressor, 1, cname.length);
            d.write(compressor); d.writeShort(0x18); d.writeShort(-1);
            byte[] stsd = box("stsd", cat(int32(0), int32(1), box("jpeg", entry.toByteArray())));
            byte[] stts = box("stts", cat(int32(0), int32(1), int32(1), int32(1000)));
            byte[] stsc = box("stsc", cat(int32(0), int32(1), int32(1), int32(1), int32(1)));
            byte[] stsz = box("stsz", cat(int32(0), int32(0), int32(1), int32(frame.length)));
            byte[] stco = box("stco", cat(int32(0), int32(1), int32(frameOffset)));
            byte[] stbl = box("stbl", cat(stsd, stts, stsc, stsz, stco));
            byte[] minf = box("minf", cat(vmhd, dinf, stbl));
            byte[] mdia = box("mdia", cat(mdhd, hdlr, minf));
            byte[] trak = box("trak", cat(box("tkhd", tkhd.toByteArray()), mdia));
            byte[] moov = box("moov", cat(box("mvhd", mvhd.toByteArray()), trak));
            return cat(ftyp, mdatHeader, ascii("mdat"), frame, moov);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static byte[] box(String type, byte[] payload) {
        return cat(int32(8 + payload.length), ascii(type), payload);
    }

    private static byte[] int32(int v) {
        return new byte[]{(byte) (v >>> 24), (byte) (v >>> 16), (byte) (v >>> 8), (byte) v};
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }

    private static byte[] cat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }
}
