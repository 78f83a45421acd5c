package com.mm.michat.home.params;

import java.io.Serializable;

/** What the relieve-relation dialog shows and sends: the other user and the relation's cost. */
public class RelieveParam implements Serializable {
    public String userid;
    public String nickname;
    public String friendtitle;
    public String goldcoin;
}
