/*
 * Converts between byte arrays, hex text, ASCII text and fixed-width big-endian integers, and
 * computes a table-driven CRC-32 over bytes. The hex helpers feed each other: the CRC methods pad
 * their result with formatWithZero, and the byte form turns that padded text back into bytes with
 * hexStringToBytes. Every method is static and keeps no state between calls, and crc32 rebuilds
 * its lookup table on each call.
 */
package com.calrovia.android.ble.core.utils;

import com.annimon.stream.Optional;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class DataUtils {

    /**
     * Looks the character up in an uppercase digit string, so callers must uppercase first; a
     * character that is not found yields -1.
     */
    public static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }

    /**
     * ascii 码转换字符串
     */
    public static String asciiCodeBytes2String(byte[] ascii) {
        // 把每个字符拼凑起来就ok了
        // 64 61 74 61 64 61 74 61   datadata

        String name = "";
        if (ascii == null) {
            return "";
        }
        char[] ch = new char[ascii.length];
        int i;

        for (i = 0; i < ascii.length; i++) {
            ch[i] = (char) ascii[i];
        }

        for (i = 0; i < ch.length; i++) {
            name += ch[i];
        }

        // trim removes every char up to U+0020, so NUL and other control bytes at either end are
        // stripped too, and a zero-padded fixed-length field comes back without its padding.
        return name.trim();
    }


    /**
     * hex字符串转byte数组
     *
     * @return 1B ==> [0001 1011]
     */
    public static byte[] hexStringToBytes(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        hexString = hexString.toUpperCase();
        // Each byte takes two characters, so an odd trailing character is ignored: "A0F" gives the
        // single byte 0xA0.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // The high nibble is shifted left four bits and then ORed with the low nibble, so "3C"
            // gives 0x30 | 0x0C = 0x3C.
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(hexChars[pos + 1]));
        }
        return d;
    }

    // byte数组转大写hex字符串，无分隔符
    public static String byte2hexString(byte[] bytes) {
        if (bytes == null) {
            // A null array produces the literal text "null", unlike byte2hex, which returns an
            // empty string.
            return "null";
        }
        String ret = "";
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff turns the signed byte into 0..255, so -1 prints as "ff" instead of
            // "ffffffff".
            String s = Integer.toHexString(bytes[i] & 0xff);
            if (s.length() == 1) {
                ret += "0" + s;
            } else {
                ret += s;
            }
        }
        return ret.toUpperCase().trim();
    }

    /**
     * byte转成16进制下格式 每个以”-”相连
     */
    public static String byte2hex(byte[] bytes) {
        String ret = "";
        if (bytes == null) {
            return "";
        }
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                ret += "0" + hex;
            } else {
                ret += hex;
            }
            // The separator goes only between bytes, so {0x0A, 0xFF} gives "0A-FF".
            if (i < bytes.length - 1) {
                ret += "-";
            }
        }
        return ret.toUpperCase();
    }

    public static int toInt(byte[] b) {
        ByteArrayInputStream bais = new ByteArrayInputStream(b);
        DataInputStream dis = new DataInputStream(bais);
        try {
            // readInt takes the first four bytes big-endian, so {0x00,0x00,0x01,0x02} gives 258.
            // Extra bytes are ignored. Fewer than four bytes raise EOFException, which is logged
            // and then falls through to the IllegalArgumentException below.
            return dis.readInt();

        } catch (IOException e) {
            Log.e(e, Optional.ofNullable(e.getMessage()).orElse("NPE"));
        }

        throw new IllegalArgumentException("int needs 4 bytes");
    }

    public static short toShort(byte[] b) {
        ByteArrayInputStream bais = new ByteArrayInputStream(b);
        DataInputStream dis = new DataInputStream(bais);
        try {
            // Works the same way as toInt but over two bytes, so {0x12,0x34} yields 0x1234.
            return dis.readShort();
        } catch (IOException e) {
            e.printStackTrace();
        }
        throw new IllegalArgumentException("short needs 2 bytes");
    }

    // int转4字节，高位在前
    public static byte[] to4Bytes(int num) {
        byte[] b = new byte[4];
        b[0] = (byte) (num >> 24 & 0xFF);
        b[1] = (byte) (num >> 16 & 0xFF);
        b[2] = (byte) (num >> 8 & 0xFF);
        b[3] = (byte) (num & 0xFF);
        return b;
    }

    // short转2字节，高位在前
    public static byte[] to4Bytes(short num) {
        byte[] b = new byte[2];
        // The high byte comes first, so 0x1234 becomes {0x12, 0x34}.
        b[0] = (byte) (num >> 8 & 0xFF);
        b[1] = (byte) (num & 0xFF);
        return b;
    }


    // hex字符串转byte数组
    public static byte[] decodeHex(final char[] data) {

        final int len = data.length;

        // Unlike hexStringToBytes, an odd length is rejected here rather than truncated.
        if ((len & 0x01) != 0) {
            throw new RuntimeException("Odd number of characters.");
        }

        final byte[] out = new byte[len >> 1];

        // two characters form the hex value.
        for (int i = 0, j = 0; j < len; i++) {
            int f = toDigit(data[j], j) << 4;
            j++;
            f = f | toDigit(data[j], j);
            j++;
            out[i] = (byte) (f & 0xFF);
        }

        return out;
    }

    private static int toDigit(final char ch, final int index) {
        // Character.digit accepts both letter cases, so "0a1B" decodes to {0x0A, 0x1B}.
        final int digit = Character.digit(ch, 16);
        if (digit == -1) {
            throw new RuntimeException("Illegal hexadecimal character " + ch + " at index " + index);
        }
        return digit;
    }

    //补0命令，如32位表示，高位补0

    /**
     * 1，格式化字符串，当位数小于指定长度则在高位补0
     */
    public static String formatWithZero(String str, int intDemo) {
        if (str == null) {
            return "";
        }
        String result = "";
        int strlen = str.length();
        // When str is already intDemo characters or longer, the loop does not run and str comes
        // back unchanged; ("1f", 8) gives "0000001f".
        for (int i = 0; i < intDemo - strlen; i++) {
            result += "0";
        }
        result += str;
        return result;
    }

    // 计算hex字符串的crc32，返回8位hex字符串
    public static String get_crc32_string(String strIn) {
        // Spaces are removed so that input like "01 02 03" is accepted. Long.toHexString yields
        // lowercase digits, so the returned 8-character string is lowercase.
        String strValue = strIn.replace(" ", "").toUpperCase();
        long reCRC32 = crc32(hexStringToBytes(strValue));
        return formatWithZero(Long.toHexString(reCRC32), 8);
    }

    public static byte[] get_crc32_string(byte[] datas) {
        long reCRC32 = crc32(datas);
        // Going through padded hex makes the CRC come back as exactly four big-endian bytes.
        return hexStringToBytes(formatWithZero(Long.toHexString(reCRC32), 8));
    }

    private static void init_crc_table(long[] m_crc_table) {

        for (int i = 0; i < 256; i++) {
            long crc = i;

            for (int j = 0; j < 8; j++) {
                if ((crc & 0x1) == 1) {
                    // This is the reflected form of the standard CRC-32 polynomial; each table
                    // entry is the CRC of one byte value after eight shift steps.
                    crc = (crc >> 1) ^ 0xEDB88320L;
                } else {
                    crc = crc >> 1;
                }
            }
            m_crc_table[i] = crc;
        }
    }

    // 查表计算crc32，初值为0，结果不做异或
    public static long crc32(byte[] bytes) {
        long[] m_crc_table = new long[256];
        init_crc_table(m_crc_table);
        int bytelen = bytes.length;
        long crc = 0;
        for (int i = 0; i < bytelen; i++) {
            // Masking after the XOR discards the sign extension of bytes[i], which keeps the table
            // index within 0..255.
            long tmp = (crc ^ bytes[i]) & 0xFF;
            crc = m_crc_table[(int) tmp] ^ (crc >> 8);
        }
        return crc;
    }
}
