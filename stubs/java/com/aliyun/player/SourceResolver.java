// Part of the stand-in for the Aliyun player SDK (com.aliyun.player, not served): where a source's
// media lives and how to read it. A UrlSource names its address. A vid source (VidAuth, VidSts)
// has no address of its own; without the VOD service the stand-in looks for the media at
// <PlayDomain>/<vid>, the play domain that the app's server hands out in the source's play
// config, and fails the source when none is given.
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSourceBase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class SourceResolver {

    public static final String PLAY_DOMAIN = "PlayDomain";

    private SourceResolver() {
    }

    /** The media address of a source, or null when it has none. */
    public static String addressOf(Object source) {
        if (source instanceof UrlSource) {
            String uri = ((UrlSource) source).getUri();
            return uri == null || uri.isEmpty() ? null : uri;
        }
        if (source instanceof VidSourceBase) {
            VidSourceBase vid = (VidSourceBase) source;
            VidPlayerConfigGen config = vid.getPlayConfig();
            String domain = config == null ? null : config.getPlayerConfig(PLAY_DOMAIN);
            if (domain == null || domain.isEmpty() || vid.getVid() == null || vid.getVid().isEmpty()) {
                return null;
            }
            if (!domain.contains("://")) {
                domain = "http://" + domain;
            }
            while (domain.endsWith("/")) {
                domain = domain.substring(0, domain.length() - 1);
            }
            try {
                return domain + "/" + URLEncoder.encode(vid.getVid(), "UTF-8");
            } catch (IOException e) {
                return null;
            }
        }
        return null;
    }

    static boolean isRemote(String address) {
        String lower = address.toLowerCase(Locale.ROOT);
        return lower.startsWith("http://") || lower.startsWith("https://");
    }

    static File localFile(String address) {
        return new File(address.startsWith("file://") ? address.substring("file://".length()) : address);
    }

    /** An open stream on the media and its length (-1 when unknown). */
    public static final class Opened {
        public final InputStream stream;
        public final long length;
        public final String contentType;

        Opened(InputStream stream, long length, String contentType) {
            this.stream = stream;
            this.length = length;
            this.contentType = contentType;
        }
    }

    /** A media address answered with an HTTP error status. */
    public static final class HttpStatusException extends IOException {
        public final int status;

        HttpStatusException(int status) {
            super("HTTP " + status);
            this.status = status;
        }
    }

    public static Opened open(String address, int timeoutMs) throws IOException {
        if (!isRemote(address)) {
            File file = localFile(address);
            return new Opened(new FileInputStream(file), file.length(), null);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(timeoutMs);
        connection.setReadTimeout(timeoutMs);
        int status = connection.getResponseCode();
        if (status >= 400) {
            connection.disconnect();
            throw new HttpStatusException(status);
        }
        return new Opened(connection.getInputStream(), connection.getContentLengthLong(),
                connection.getContentType());
    }

    static byte[] readAll(String address, int timeoutMs) throws IOException {
        Opened opened = open(address, timeoutMs);
        try (InputStream in = opened.stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[16 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** The file extension for the media: from the address, else from its content type, else mp4. */
    public static String formatOf(String address, String contentType) {
        String path = address;
        int cut = path.indexOf('?');
        if (cut >= 0) {
            path = path.substring(0, cut);
        }
        int slash = path.lastIndexOf('/');
        int dot = path.lastIndexOf('.');
        if (dot > slash && dot < path.length() - 1) {
            return path.substring(dot + 1).toLowerCase(Locale.ROOT);
        }
        if (contentType != null) {
            String type = contentType.toLowerCase(Locale.ROOT);
            if (type.contains("mpegurl")) {
                return "m3u8";
            }
            if (type.startsWith("audio/mp4") || type.startsWith("audio/x-m4a")) {
                return "m4a";
            }
            if (type.startsWith("audio/mpeg")) {
                return "mp3";
            }
        }
        return "mp4";
    }

    /**
     * The play time in milliseconds read from the media itself: the movie header of an MP4/M4A
     * file, or the sum of the segment lengths of an HLS playlist; 0 when neither is found.
     */
    static long durationMs(byte[] data) {
        String head = new String(data, 0, Math.min(data.length, 7), StandardCharsets.US_ASCII);
        if (head.equals("#EXTM3U")) {
            double seconds = 0;
            for (String line : new String(data, StandardCharsets.UTF_8).split("\\r?\\n")) {
                if (line.startsWith("#EXTINF:")) {
                    String value = line.substring("#EXTINF:".length());
                    int comma = value.indexOf(',');
                    try {
                        seconds += Double.parseDouble((comma >= 0 ? value.substring(0, comma) : value).trim());
                    } catch (NumberFormatException ignored) {
                        // a malformed segment line adds nothing
                    }
                }
            }
            return Math.round(seconds * 1000);
        }
        return mp4Duration(data, 0, data.length);
    }

    private static long mp4Duration(byte[] data, int start, int end) {
        int pos = start;
        while (pos + 8 <= end) {
            long size = readUInt(data, pos, 4);
            String type = new String(data, pos + 4, 4, StandardCharsets.US_ASCII);
            int header = 8;
            if (size == 1 && pos + 16 <= end) {
                size = readUInt(data, pos + 8, 8);
                header = 16;
            } else if (size == 0) {
                size = end - pos;
            }
            if (size < header || pos + size > end) {
                return 0;
            }
            int body = pos + header;
            if (type.equals("moov")) {
                return mp4Duration(data, body, (int) (pos + size));
            }
            if (type.equals("mvhd") && body + 4 <= end) {
                int version = data[body] & 0xff;
                int field = body + 4 + (version == 1 ? 16 : 8);
                int durationBytes = version == 1 ? 8 : 4;
                if (field + 4 + durationBytes > end) {
                    return 0;
                }
                long timescale = readUInt(data, field, 4);
                long duration = readUInt(data, field + 4, durationBytes);
                return timescale == 0 ? 0 : duration * 1000 / timescale;
            }
            pos += (int) size;
        }
        return 0;
    }

    private static long readUInt(byte[] data, int pos, int bytes) {
        long value = 0;
        for (int i = 0; i < bytes; i++) {
            value = (value << 8) | (data[pos + i] & 0xff);
        }
        return value;
    }
}
