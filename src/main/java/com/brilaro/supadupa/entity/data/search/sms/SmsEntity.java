/*
 * Holds one SMS row filled through its setters. Equality and the hash both use the same four
 * fields: thread, millisDate, address and body. The Date object, personId and type play no part,
 * so two rows that differ only in those fields match and hash alike.
 */
package com.brilaro.supadupa.entity.data.search.sms;

import java.util.Date;

/**
 * One SMS row. type is 0 for a received message and 1 for any other (sent, draft, ...).
 */
public class SmsEntity {
    private String address;
    private String body;
    private long millisDate;
    private Date date;
    private int threadId;
    private int personId;
    private int type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setMillisDate(long millisDate) {
        this.millisDate = millisDate;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setThreadId(int threadId) {
        this.threadId = threadId;
    }

    public int getPersonId() {
        return personId;
    }

    public void setPersonId(int personId) {
        this.personId = personId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * The same message: same thread, sender, time and text.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SmsEntity)) {
            return false;
        }
        SmsEntity other = (SmsEntity) o;
        // The time is compared through millisDate, not through the Date object, and null address
        // or body on both sides counts as equal.
        return threadId == other.threadId && millisDate == other.millisDate
                && (address != null ? address.equals(other.address) : other.address == null)
                && (body != null ? body.equals(other.body) : other.body == null);
    }

    @Override
    public int hashCode() {
        // Hash order is address, body, time, thread, each step multiplying the sum so far by 31; a
        // null string adds 0.
        int result = address != null ? address.hashCode() : 0;
        result = 31 * result + (body != null ? body.hashCode() : 0);
        // The long time is folded to an int by XOR of its upper and lower 32 bits before it is
        // added.
        result = 31 * result + (int) (millisDate ^ (millisDate >>> 32));
        return 31 * result + threadId;
    }
}
