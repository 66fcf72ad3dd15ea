package com.rallerel.imgo.log.entity;

import com.rallerel.imgo.log.logger.LogEntry;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One log line travelling from LogHelper to the log service as a command 11 request (which
 * ConnectionThread hands to LogRequestHandler): its level or module byte, the time it was made,
 * its tag and its message. The content is the byte, the time, then the tag and the message as
 * length-prefixed UTF-8; parse reads that back, and toString gives the line written to the log file.
 */
public class LogData {

    /** The command that ConnectionThread routes to LogRequestHandler. */
    public static final byte CMD_LOG = 11;

    private final byte module;
    private final long time;
    private final String tag;
    private final String message;

    public LogData(LogEntry entry) {
        this(entry.level, System.currentTimeMillis(), entry.getTag(), entry.toString());
    }

    public LogData(byte module, String tag, String message) {
        this(module, System.currentTimeMillis(), tag, message);
    }

    private LogData(byte module, long time, String tag, String message) {
        this.module = module;
        this.time = time;
        this.tag = tag == null ? "" : tag;
        this.message = message == null ? "" : message;
    }

    public byte getCommand() {
        return CMD_LOG;
    }

    public byte[] getContent() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeByte(module);
            out.writeLong(time);
            writeText(out, tag);
            writeText(out, message);
        } catch (IOException e) {
            return new byte[0];
        }
        return bytes.toByteArray();
    }

    /** The data of a request body, or null when the body is not one. */
    public static LogData parse(byte[] body) {
        if (body == null || body.length == 0) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(body))) {
            byte module = in.readByte();
            long time = in.readLong();
            String tag = readText(in);
            String message = readText(in);
            return new LogData(module, time, tag, message);
        } catch (IOException e) {
            return null;
        }
    }

    private static void writeText(DataOutputStream out, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        out.writeInt(bytes.length);
        out.write(bytes);
    }

    private static String readText(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0 || length > in.available()) {
            throw new IOException("bad text length " + length);
        }
        byte[] bytes = new byte[length];
        in.readFully(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public String toString() {
        String when = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA).format(new Date(time));
        return when + " " + module + " " + tag + " " + message;
    }
}
