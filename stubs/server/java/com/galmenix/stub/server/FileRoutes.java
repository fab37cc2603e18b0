package com.galmenix.stub.server;

import static com.galmenix.stub.server.StubServer.*;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in server's file store: a user uploads a file (multipart, its "file" part) and gets the
 * address where anyone may fetch it, /files/KEY/NAME.
 */
final class FileRoutes {
    private final StubServer server;
    /** key → the stored file. */
    private final Map<String, Stored> mFiles = new HashMap<>();

    FileRoutes(StubServer server) {
        this.server = server;
        server.bearer("/family-user/web/v1/user/file/uploadBySign", this::upload);
        server.prefix("/files/", this::download);
    }

    private Reply upload(Request request) {
        Stored file = part(request, "file");
        if (file == null) {
            return ok(response(false, BIZ_FAILED, "请选择文件", null));
        }
        String key = server.token();
        mFiles.put(key, file);
        JsonObject data = new JsonObject();
        data.addProperty("file_key", key);
        data.addProperty("fileUrl", server.url() + "/files/" + key + "/" + file.name);
        return ok(response(true, 0, "成功", data));
    }

    private Reply download(Request request) {
        String[] parts = request.path.split("/");
        Stored file = parts.length > 2 ? mFiles.get(parts[2]) : null;
        if (file == null) {
            return new Reply(404, response(false, BIZ_FAILED, "文件不存在", null));
        }
        return new Reply(200, file.bytes, file.type);
    }

    /**
     * The part of a multipart/form-data body with that name; null when there is none.
     */
    private static Stored part(Request request, String name) {
        String type = request.contentType;
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] delimiter = ("--" + type.substring(at + "boundary=".length()).replace("\"", ""))
                .getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = request.raw;
        int start = indexOf(raw, delimiter, 0);
        while (start >= 0) {
            int headers = start + delimiter.length + 2;
            int content = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headers);
            int end = content < 0 ? -1 : indexOf(raw, delimiter, content + 4);
            if (end < 0) {
                return null;
            }
            String head = new String(raw, headers, content - headers, StandardCharsets.UTF_8);
            if (head.contains("name=\"" + name + "\"")) {
                String fileName = value(head, "filename=\"", "\"");
                String partType = value(head, "Content-Type: ", "\r\n");
                byte[] bytes = new byte[end - 2 - (content + 4)];
                System.arraycopy(raw, content + 4, bytes, 0, bytes.length);
                return new Stored(isEmpty(fileName) ? "file" : fileName,
                        isEmpty(partType) ? "application/octet-stream" : partType, bytes);
            }
            start = end;
        }
        return null;
    }

    private static String value(String head, String before, String after) {
        int from = head.indexOf(before);
        if (from < 0) {
            return null;
        }
        from += before.length();
        int to = head.indexOf(after, from);
        return head.substring(from, to < 0 ? head.length() : to);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static final class Stored {
        final String name;
        final String type;
        final byte[] bytes;

        Stored(String name, String type, byte[] bytes) {
            this.name = name;
            this.type = type;
            this.bytes = bytes;
        }
    }
}
