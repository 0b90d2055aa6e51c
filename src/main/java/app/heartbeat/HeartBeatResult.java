/*
 * Immutable value pairing a user agent with its list of used dates. equals and hashCode both
 * depend on exactly these two fields.
 */
package app.heartbeat;

import java.util.List;

public final class HeartBeatResult extends com.google.firebase.heartbeatinfo.HeartBeatResult {
    public final String userAgent;
    public final List<String> usedDates;

    public HeartBeatResult(String userAgent, List<String> usedDates) {
        // userAgent is checked first, so when both arguments are null the message names userAgent.
        if (userAgent != null) {
            this.userAgent = userAgent;
            if (usedDates != null) {
                this.usedDates = usedDates;
                return;
            }
            throw new NullPointerException("Null usedDates");
        }
        throw new NullPointerException("Null userAgent");
    }

    @Override
    public List<String> getUsedDates() {
        return this.usedDates;
    }

    @Override
    public String getUserAgent() {
        return this.userAgent;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HeartBeatResult{userAgent=");
        sb.append(this.userAgent);
        sb.append(", usedDates=");
        sb.append(this.usedDates);
        sb.append("}");
        return sb.toString();
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares through the getters of any heartbeat result, so an instance of another
        // subclass with equal values counts as equal.
        if (!(obj instanceof com.google.firebase.heartbeatinfo.HeartBeatResult)) {
            return false;
        }
        com.google.firebase.heartbeatinfo.HeartBeatResult other = (com.google.firebase.heartbeatinfo.HeartBeatResult) obj;
        if (!this.userAgent.equals(other.getUserAgent()) || !this.usedDates.equals(other.getUsedDates())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Mixes the two field hashes with the constant 1000003: the user-agent hash is XORed with
        // it and multiplied by it, then XORed with the list hash. Equal field values therefore
        // always give equal hashes, as equals requires.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }
}
