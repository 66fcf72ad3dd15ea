package com.rallerel.imgo.log.logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LogEntry {
    public String  tag;
    public byte   level;
    private String header;
    private String body;

    private LogEntry(Builder builder) {
        tag = "WorkFlowLog:" + Builder.moduleOf(builder);
        level = Builder.levelOf(builder);

        StringBuilder sb = new StringBuilder();

        // Append header string
        sb.append("[<");
        sb.append(builder.getFlagName());
        sb.append("|");
        sb.append(builder.getTime());
        sb.append("|");
        sb.append(Builder.levelNameOf(builder));
        sb.append("|");
        sb.append(builder.getCategory());
        sb.append("|");
        sb.append(builder.getAction());
        sb.append("|");
        sb.append(builder.getModule());
        sb.append("|");
        sb.append(builder.getMessage());
        sb.append("|");
        sb.append(builder.getSequence());
        sb.append("|");
        sb.append(builder.getCode());
        sb.append(">]");
        header = sb.toString();
        sb.setLength(0);

        // Append extra properties
        HashMap<String, String> extras = builder.getAttributes();
        for (Map.Entry<String, String> e : extras.entrySet()) {
            sb.append(e.getKey());
            sb.append("=");
            String v = e.getValue();
            if (v != null) {
                sb.append(v);
            }
            sb.append("|");
        }
        body = sb.toString();
    }

    public String getTag() {
        return tag;
    }

    public String getHeader() {
        return header;
    }

    public String getBody() {
        return body;
    }

    public void submit() {
        LogCore.writeEntry(this);
    }

    @Override
    public String toString() {
        return header + " " + body;
    }

    public static class Builder {
        // Module name
        private String module;
        // Log level
        private byte level;
        private String category;
        private String action;
        private String message;
        private String sequence = "";
        private int code = 200;

        // User specified flag
        private boolean flag;
        // Extra attributes
        private HashMap<String, String> attributes = new HashMap<String, String>();

        public Builder setFlag(boolean flag) {
            this.flag = flag;
            return this;
        }

        public String getFlagName() {
            return flag ? "" : "";
        } 

        public Builder setModule(String module) {
            this.module = module;
            return this;
        }

        public String getModule() {
            return module;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public String getCategory() {
            return category;
        }

        public Builder setAction(String action) {
            this.action = action;
            return this;
        }

        public String getAction() {
            return action;
        }

        public String getMessage() {
            return message;
        }

        public Builder setSequence(String sequence) {
            this.sequence = sequence;
            return this;
        }

        public String getSequence() {
            return sequence;
        }

        public String getCode() {
            return "" + code;
        }

        public String getTime() {
            SimpleDateFormat formate = new SimpleDateFormat("");
            return formate.format(new Date(System.currentTimeMillis()));
        }

        public HashMap<String, String> getAttributes() {
            return attributes;
        }

        public Builder putAttribute(String key, String value) {
            attributes.put(key, value);
            return this;
        }

        public LogEntry build() {
            return new LogEntry(this);
        }

        public static String moduleOf(Builder builder) {
            return builder.module;
        }

        public static byte levelOf(Builder builder) {
            return builder.level;
        }

        public static String levelNameOf(Builder builder) {
            return builder.computeLevelName();
        }

        private String computeLevelName() {

            switch (level) {
            case 2:
                return "";
            case 3:
                return "";
            case 4:
                return "";
            default:
                return "";
            }
        }
    }
}
