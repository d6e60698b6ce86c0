package com.py.hichat.contacts.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import app.group.GroupInfoFragment;
import com.py.hichat.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GroupAdminJobsTest {
  GroupAdminStub s;

  @After public void stop() { if (s != null) s.stub.stop(); }

  ActivityGroupInfo openInfo(int me, boolean admin) {
    s = new GroupAdminStub(me);
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityGroupInfo.class).putExtra("KEY_GROUP_ITEM", s.item(admin));
    return Robolectric.buildActivity(ActivityGroupInfo.class, intent).setup().get();
  }

  static GroupInfoFragment info(ActivityGroupInfo a) {
    return (GroupInfoFragment) a.getSupportFragmentManager().findFragmentById(R.id.frameContainer);
  }

  /** Job 60: the info screen loads the group's rights and members and shows the name with the member count. */
  @Test public void groupInfoShowsNameAndMemberCount() {
    ActivityGroupInfo a = openInfo(0, true);
    TextView title = info(a).binding.thirdTextView;
    GroupAdminStub.waitFor(() -> title.getText().toString().endsWith("Team 3"));
    assertTrue(info(a).binding.fourthItemLayout.isShown());
  }
}
