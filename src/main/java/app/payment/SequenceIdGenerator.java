package app.payment;

import android.content.Context;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Random;
import java.util.UUID;

public class SequenceIdGenerator {

    private long lastTimestamp = -1L;

    /**
     * 序列在id中占的位数
     */
    private long sequenceBits = 12L;


    /**
     * 序列掩码(0~4095)
     */
    private long sequenceMask = -1L ^ (-1L << sequenceBits);


    private Random random = new Random();


    public static String digestHex(String data) {

        MessageDigest md = null;
        try {
            md = MessageDigest.getInstance("");
            md.update(data.getBytes());
            String res = new BigInteger(1, md.digest()).toString(16);

            return res;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private long readStoredSequence(Context ctx) {
        return ctx.getSharedPreferences("data", Context.MODE_PRIVATE).getLong("sequence", -1L);
    }

    private int randomPositiveHash(){
        int hash = UUID.randomUUID().toString().replace("-","").hashCode();

        if(hash < 0){
            hash = -hash;
        }
        return hash;
    }
    public synchronized long nextId(Context context) {
        int machine = randomPositiveHash();
        long timestamp = machine;

        lastTimestamp = readStoredSequence(context);

        if (lastTimestamp == -1) {
            lastTimestamp = random.nextInt((int) sequenceMask);
        }
        long sequence = (lastTimestamp + 1) & sequenceMask;
        lastTimestamp = sequence;
        if (sequence > sequenceMask || sequence < 0) {
            throw new IllegalArgumentException(String.format("sequence Id can't be greater than %d or less than 0", lastTimestamp));
        }
        return (timestamp << sequenceBits) | sequence;
    }


    public synchronized long nextUniqueId(Context context) {
        int machine = randomPositiveHash();
        long timestamp = machine;

        lastTimestamp = readStoredSequence(context);
        if (lastTimestamp == -1) {
            lastTimestamp = random.nextInt((int) sequenceMask);
        }
        long sequence = (lastTimestamp + 1) & sequenceMask;
        lastTimestamp = sequence;
        if (sequence > sequenceMask || sequence < 0) {
            throw new IllegalArgumentException(String.format("sequence Id can't be greater than %d or less than 0", lastTimestamp));
        }
        return (timestamp << sequenceBits) | sequence;
    }


    public synchronized String generateHashId(Context context) {
        String unique = String.valueOf(nextUniqueId(context) + nextId(context));
        return digestHex(unique);
    }
}
