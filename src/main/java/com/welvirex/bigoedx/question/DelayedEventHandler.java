/*
 * Turns message code 0, sent by the fragment's postEvent and postDelayedEvent, into a post of the
 * Integer -1 on the default EventBus; any other code is ignored.
 */
package com.welvirex.bigoedx.question;

import android.os.Handler;
import android.os.Message;

import org.greenrobot.eventbus.EventBus;

  class DelayedEventHandler extends Handler
{
  final BaseQuestionFragment fragment;

  DelayedEventHandler(BaseQuestionFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void handleMessage(Message message)
  {
    switch (message.what){
    case 0:
      EventBus.getDefault().post(-1);
      break;
    default:
      break;
    }
  }
}
