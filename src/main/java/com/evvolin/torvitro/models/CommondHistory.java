/*
 * Records one command exchange as text. A CommondSend is made when a command goes out, and a
 * CommondReceive is attached later through setReceive once a reply arrives. Each part keeps the
 * command name, an RSA flag and two raw byte arrays, and turns each array into a hex string once,
 * in its constructor. toString joins the sent part with the received part, or with nothing while
 * no reply is set.
 */
package com.evvolin.torvitro.models;

public class CommondHistory {


    /**
     * Set only by the constructor and never checked for null; toString calls send.toString(), so a
     * null send makes toString throw.
     */
    private CommondSend send;
    private CommondReceive receive;

    public CommondHistory(CommondSend send) {
        this.send = send;
    }

    public CommondReceive getReceive() {
        return receive;
    }

    public CommondSend getSend() {
        return send;
    }

    public void setReceive(CommondReceive receive) {
        this.receive = receive;
    }

    @Override
    public String toString() {
        return this.send.toString() + (this.receive == null ? "" : this.receive.toString());
    }

    public static class CommondSend {

        private String commandName;
        private boolean supportRSA;
        private byte[] data_source_byte;
        private byte[] data_encrypt_byte;
        private String data_source_string;
        private String data_encrypt_string;

        public CommondSend(String commandName, boolean supportRSA, byte[] data_source_byte, byte[] data_encrypt_byte) {
            this.commandName = commandName;
            this.supportRSA = supportRSA;
            this.data_source_byte = data_source_byte;
            // The hex strings are computed here, and the arrays are kept by reference. If the
            // array contents change later, the byte getters show the change but these strings do
            // not.
            this.data_source_string = byteToHex(this.data_source_byte);
            this.data_encrypt_byte = data_encrypt_byte;
            this.data_encrypt_string = byteToHex(this.data_encrypt_byte);
        }

        private String byteToHex(byte[] src) {
            // Null and empty arrays both give an empty string.
            if (src == null || src.length == 0) return "";
            StringBuffer buffer = new StringBuffer(src.length);
            for (int i = 0; i < src.length; i++) {
                // Each byte becomes two uppercase hex digits and a space, negative bytes included.
                // For example, {0x0A, (byte)0xFF} gives "0A FF " with a trailing space.
                buffer.append(String.format("%02X ", src[i]));
            }
            return buffer.toString();
        }

        public String getCommandName() {
            return commandName;
        }

        public byte[] getData_encrypt_byte() {
            return data_encrypt_byte;
        }

        public String getData_encrypt_string() {
            return data_encrypt_string;
        }

        public byte[] getData_source_byte() {
            return data_source_byte;
        }

        public String getData_source_string() {
            return data_source_string;
        }

        public boolean isSupportRSA() {
            return supportRSA;
        }

        @Override
        public String toString() {
            // The Chinese labels mark a sent record and say whether it was encrypted, then show
            // source hex before encrypted hex. Each part ends in a newline, so the send and
            // receive parts print on separate lines.
            return "发送：{" +
                    "name=" + commandName +
                    ", " + (supportRSA ? "加密" : "不加密") +
                    ", 原始数据=" + data_source_string +
                    ", 加密数据=" + data_encrypt_string +
                    '}' + "\n";
        }
    }

    public static class CommondReceive {

        private String commandName;
        private boolean supportRSA;
        private byte[] data_encrypt_byte;
        private byte[] data_decrypt_byte;
        private String data_encrypt_string;
        private String data_decrypt_string;

        public CommondReceive(String commandName, boolean supportRSA, byte[] data_encrypt_byte, byte[] data_decrypt_byte) {
            this.commandName = commandName;
            this.supportRSA = supportRSA;
            this.data_encrypt_byte = data_encrypt_byte;
            // Same conversion as in CommondSend, applied to the received encrypted bytes and to
            // their decrypted form.
            this.data_encrypt_string = byteToHex(this.data_encrypt_byte);
            this.data_decrypt_byte = data_decrypt_byte;
            this.data_decrypt_string = byteToHex(this.data_decrypt_byte);
        }

        /**
         * Same body as CommondSend.byteToHex; changing the format in only one of them would make
         * sent and received lines print differently.
         */
        private String byteToHex(byte[] src) {
            if (src == null || src.length == 0) return "";
            StringBuffer buffer = new StringBuffer(src.length);
            for (int i = 0; i < src.length; i++) {
                buffer.append(String.format("%02X ", src[i]));
            }
            return buffer.toString();
        }

        public String getCommandName() {
            return commandName;
        }

        public byte[] getData_decrypt_byte() {
            return data_decrypt_byte;
        }

        public String getData_decrypt_string() {
            return data_decrypt_string;
        }

        public byte[] getData_encrypt_byte() {
            return data_encrypt_byte;
        }

        public String getData_encrypt_string() {
            return data_encrypt_string;
        }

        public boolean isSupportRSA() {
            return supportRSA;
        }

        @Override
        public String toString() {
            // Shows encrypted data before decrypted data, the reverse of the send side, which
            // shows source data before encrypted data.
            return "接收：{" +
                    "name=" + commandName +
                    ", " + (supportRSA ? "加密" : "不加密") +
                    ", 加密数据=" + data_encrypt_string +
                    ", 解密数据=" + data_decrypt_string +
                    '}' + "\n";
        }
    }

}
