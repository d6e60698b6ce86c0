package com.py.hichat.login;

import com.py.hichat.AppTestRig;
import stubserver.Backend;
import stubserver.StubServer;

/** The stub server with one member "me" (phone CN 13800000001, me@x.test, pw123456), logged out. */
public final class AccountTestSupport {
  public final AppTestRig rig = new AppTestRig();
  public final StubServer stub = rig.stub;
  public final Backend backend = rig.backend;
  public final Backend.Account me = rig.member("me", "Me", "CN", "13800000001");

  /** Logs me in as a client that logged in earlier. */
  public void logIn() {
    rig.logIn(me);
  }
}
