/*
 * Data holder for the response listing a room's machines. It has an int status and a DataBean that
 * holds, per machine category, an available count, a total count and a list of per-machine
 * entries. Values are only stored and returned. Nothing here checks that a list's size matches its
 * total or that available stays at or below total.
 */
package com.evvolin.torvitro.RoomStatus;

import java.util.List;

/**
 * 房间下面机器信息返回实体
 */
public class RoomStatesBean {

    /**
     * Reference fields default to null, so getData() returns null until setData runs.
     */
    private DataBean data;
    /**
     * Status of the whole response as an int; 0 until set.
     */
    private int status;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Static nested, so it needs no enclosing RoomStatesBean and can be created on its own.
     */
    public static class DataBean {

        /**
         * String status of the data block, kept apart from the int status of the whole response.
         */
        private String data_status;
        /**
         * Counts come in available/total pairs for dryer, game, ultra_pulse, universal_pulse,
         * vending_api, vending_machine and wash. Ints default to 0, so a pair never set reads as 0
         * of 0.
         */
        private int dryer_available;
        private int dryer_total;
        private int game_available;
        private int game_total;
        private int ultra_pulse_available;
        private int ultra_pulse_total;
        private int universal_pulse_available;
        private int universal_pulse_total;
        private int vending_api_available;
        private int vending_api_total;
        private int vending_machine_available;
        private int vending_machine_total;
        private int wash_available;
        private int wash_total;
        /**
         * Only dryers holds DryersBean; the other six lists all hold WashersBean, which has the
         * same five fields.
         */
        private List<DryersBean> dryers;
        /**
         * Each list getter returns the stored list itself, so changes a caller makes are seen
         * through the bean; each is null until its setter runs.
         */
        private List<WashersBean> games;
        private List<WashersBean> ultra_pulse;
        private List<WashersBean> universal_pulses;
        private List<WashersBean> vending_apis;
        private List<WashersBean> vending_machines;
        private List<WashersBean> washers;

        public String getData_status() {
            return data_status;
        }

        public void setData_status(String data_status) {
            this.data_status = data_status;
        }

        public int getDryer_available() {
            return dryer_available;
        }

        public void setDryer_available(int dryer_available) {
            this.dryer_available = dryer_available;
        }

        public int getDryer_total() {
            return dryer_total;
        }

        public void setDryer_total(int dryer_total) {
            this.dryer_total = dryer_total;
        }

        public int getGame_available() {
            return game_available;
        }

        public void setGame_available(int game_available) {
            this.game_available = game_available;
        }

        public int getGame_total() {
            return game_total;
        }

        public void setGame_total(int game_total) {
            this.game_total = game_total;
        }

        public int getUltra_pulse_available() {
            return ultra_pulse_available;
        }

        public void setUltra_pulse_available(int ultra_pulse_available) {
            this.ultra_pulse_available = ultra_pulse_available;
        }

        public int getUltra_pulse_total() {
            return ultra_pulse_total;
        }

        public void setUltra_pulse_total(int ultra_pulse_total) {
            this.ultra_pulse_total = ultra_pulse_total;
        }

        public int getUniversal_pulse_available() {
            return universal_pulse_available;
        }

        public void setUniversal_pulse_available(int universal_pulse_available) {
            this.universal_pulse_available = universal_pulse_available;
        }

        public int getUniversal_pulse_total() {
            return universal_pulse_total;
        }

        public void setUniversal_pulse_total(int universal_pulse_total) {
            this.universal_pulse_total = universal_pulse_total;
        }

        public int getVending_api_available() {
            return vending_api_available;
        }

        public void setVending_api_available(int vending_api_available) {
            this.vending_api_available = vending_api_available;
        }

        public int getVending_api_total() {
            return vending_api_total;
        }

        public void setVending_api_total(int vending_api_total) {
            this.vending_api_total = vending_api_total;
        }

        public int getVending_machine_available() {
            return vending_machine_available;
        }

        public void setVending_machine_available(int vending_machine_available) {
            this.vending_machine_available = vending_machine_available;
        }

        public int getVending_machine_total() {
            return vending_machine_total;
        }

        public void setVending_machine_total(int vending_machine_total) {
            this.vending_machine_total = vending_machine_total;
        }

        public int getWash_available() {
            return wash_available;
        }

        public void setWash_available(int wash_available) {
            this.wash_available = wash_available;
        }

        public int getWash_total() {
            return wash_total;
        }

        public void setWash_total(int wash_total) {
            this.wash_total = wash_total;
        }

        /**
         * Typed as List<DryersBean>, so setDryers accepts no WashersBean list even though the two
         * entry types carry the same fields.
         */
        public List<DryersBean> getDryers() {
            return dryers;
        }

        public void setDryers(List<DryersBean> dryers) {
            this.dryers = dryers;
        }

        public List<WashersBean> getGames() {
            return games;
        }

        public void setGames(List<WashersBean> games) {
            this.games = games;
        }

        public List<WashersBean> getUltra_pulse() {
            return ultra_pulse;
        }

        public void setUltra_pulse(List<WashersBean> ultra_pulse) {
            this.ultra_pulse = ultra_pulse;
        }

        public List<WashersBean> getUniversal_pulses() {
            return universal_pulses;
        }

        public void setUniversal_pulses(List<WashersBean> universal_pulses) {
            this.universal_pulses = universal_pulses;
        }

        public List<WashersBean> getVending_apis() {
            return vending_apis;
        }

        public void setVending_apis(List<WashersBean> vending_apis) {
            this.vending_apis = vending_apis;
        }

        public List<WashersBean> getVending_machines() {
            return vending_machines;
        }

        public void setVending_machines(List<WashersBean> vending_machines) {
            this.vending_machines = vending_machines;
        }

        public List<WashersBean> getWashers() {
            return washers;
        }

        public void setWashers(List<WashersBean> washers) {
            this.washers = washers;
        }

        /**
         * Per-dryer entry: label id, remaining time, status, status text and sub type, all as
         * strings. sub_type is declared below the other accessors but is an ordinary field like
         * the rest.
         */
        public static class DryersBean {

            private String label_id;
            /**
             * Remaining time is a String here, while WashStatus keeps left_time as a Long, so
             * moving a value between them needs a conversion.
             */
            private String left_time;
            /**
             * Field and accessors are spelled satus; anything that maps by name must use that
             * exact spelling.
             */
            private String satus;
            private String status_text;

            public String getLabel_id() {
                return label_id;
            }

            public void setLabel_id(String label_id) {
                this.label_id = label_id;
            }

            public String getLeft_time() {
                return left_time;
            }

            public void setLeft_time(String left_time) {
                this.left_time = left_time;
            }

            public String getSatus() {
                return satus;
            }

            public void setSatus(String satus) {
                this.satus = satus;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            private String sub_type;

            public String getSub_type() {
                return sub_type;
            }

            public void setSub_type(String sub_type) {
                this.sub_type = sub_type;
            }
        }

        /**
         * Entry type for washers and every non-dryer category. Field for field it matches
         * DryersBean, but the two are separate classes and cannot be assigned to each other.
         */
        public static class WashersBean {

            private String label_id;
            private String left_time;
            /**
             * Same satus spelling as in DryersBean, with accessors named to match.
             */
            private String satus;
            private String status_text;
            private String sub_type;

            public String getLabel_id() {
                return label_id;
            }

            public void setLabel_id(String label_id) {
                this.label_id = label_id;
            }

            public String getLeft_time() {
                return left_time;
            }

            public void setLeft_time(String left_time) {
                this.left_time = left_time;
            }

            public String getSatus() {
                return satus;
            }

            public void setSatus(String satus) {
                this.satus = satus;
            }

            public String getStatus_text() {
                return status_text;
            }

            public void setStatus_text(String status_text) {
                this.status_text = status_text;
            }

            public String getSub_type() {
                return sub_type;
            }

            public void setSub_type(String sub_type) {
                this.sub_type = sub_type;
            }
        }
    }
}
