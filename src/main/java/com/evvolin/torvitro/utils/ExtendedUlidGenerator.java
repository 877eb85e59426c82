package com.evvolin.torvitro.utils;

import java.nio.ByteBuffer;
import java.security.SecureRandom;

public class ExtendedUlidGenerator {

    public static final SecureRandom secureRandom = new SecureRandom();

    /**
     *  类似 ULID 的唯一标识生成：6 字节时间戳 + 20 字节随机数，输出十六进制字符串
     */

    public static String generateExtendedUlid() {

        // Step 1: 获取当前时间戳（毫秒级）
        long timestamp = System.currentTimeMillis(); // 当前时间戳

        // Step 2: 将时间戳写入 8 字节缓冲区
        byte[] timestampBytes = ByteBuffer.allocate(8).putLong(timestamp).array();

        // long 是 8 个字节，跳过高 2 个字节，取低位的 6 个字节（48 位）
        byte[] timestampPart = new byte[6];
        System.arraycopy(timestampBytes, 2, timestampPart, 0, 6); // 取低 6 个字节

        // Step 3: 生成 20 字节（160 位）的随机数
        byte[] randomBytes = new byte[20];
        secureRandom.nextBytes(randomBytes);

        // Step 4: 将时间戳部分和随机数拼接起来
        byte[] ulid = new byte[26]; // 26 字节 = 6 字节（时间戳） + 20 字节（随机部分）
        System.arraycopy(timestampPart, 0, ulid, 0, 6); // 前 6 字节
        System.arraycopy(randomBytes, 0, ulid, 6, 20); // 后 20 字节

        // Step 5: 将字节数组转换为十六进制字符串
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < ulid.length; i++) {
            sb.append(String.format("%02x", ulid[i])); // 把每个字节转换为十六进制字符串
        }

        // 输出生成的唯一 ULID
        String ulidString = sb.toString();

        return ulidString;

    }

}
