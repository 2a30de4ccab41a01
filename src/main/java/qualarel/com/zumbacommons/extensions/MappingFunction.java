/*
 * Chooses one of four mappings from the kind fixed at construction. Kind 0 sends the argument to
 * checkNonNull, and kind 1 reads a VideoCategory's videos. Kind 2 turns a SimplePlaylist into an
 * id and name pair. Any other kind maps a UserResponse's membership to a playback subject and a
 * logout reason. Each branch casts the argument to the type it expects, so a kind paired with the
 * wrong input throws ClassCastException.
 */
package qualarel.com.zumbacommons.extensions;

import qualarel.com.zumbacommons.api.model.UserResponse;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import login.PlaybackSubjects;
import app.repository.MembershipChecker;
import app.repository.MembershipType;
import utils.LogoutHelper.Reason;

import zumba.com.syncplay.api.model.SimplePlaylist;
import zumba.com.syncplay.api.model.VideoCategory;

/**
 * Mapping function used by operator chains; the mapping is selected by {@code kind}.
 */
public final class MappingFunction implements Function1 {
    public final int kind;

    public MappingFunction(int kind) { this.kind = kind; }
    @Override public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0: return RxExtensionsKt.checkNonNull(argument);
            case 1: return ((VideoCategory)argument).videos();
            // Example: a playlist with id 12 and a null name yields Pair(12, ""), so the name in
            // the pair is never null.
            case 2: {
                Long id = ((SimplePlaylist)argument).getId();
                SimplePlaylist playlist = (SimplePlaylist)argument;
                String name = playlist.getName();
                if (name == null) name = "";
                return new Pair<>(id, name);
            }
            default: {
                UserResponse response = (UserResponse)argument;
                // The membership is derived only from the response's benefits.
                MembershipType membership = MembershipChecker.membershipOf(response.getBenefits());
                MembershipType membershipType = membership;
                // Only BASE, DELINQUENT and NO_ACCESS return a pair; every other membership type
                // leaves the switch and reaches the exception below.
                switch (membershipType) {
                    case BASE: {
                        PlaybackSubjects subject = PlaybackSubjects.SHOW_SUBSCRIPTION_UPGRADE;
                        PlaybackSubjects playbackSubjects = subject;
                        Reason reason = Reason.USER_NOT_UPGRADED;
                        Reason reason2 = reason;
                        return new Pair<>(playbackSubjects, reason2);
                    }
                    case DELINQUENT: {
                        PlaybackSubjects subject = PlaybackSubjects.SHOW_SUBSCRIPTION_EXPIRED;
                        PlaybackSubjects playbackSubjects = subject;
                        Reason reason = Reason.SUBSCRIPTION_EXPIRED;
                        Reason reason2 = reason;
                        return new Pair<>(playbackSubjects, reason2);
                    }
                    // No access gives a null subject with a non-null reason, so consumers must
                    // accept a pair whose first value is missing.
                    case NO_ACCESS: {
                        PlaybackSubjects subject = null;
                        Reason reason = Reason.INCORRECT_USER;
                        Reason reason2 = reason;
                        return new Pair<>(subject, reason2);
                    }
                }
                StringBuilder sb = new StringBuilder();
                sb.append("Can't sign out other uses ");
                MembershipType membershipType2 = membershipType;
                sb.append(membershipType2);
                throw new IllegalStateException(sb.toString());
            }
        }
    }
}
