/*
 * Looks up the new-task label and the task list by id, casts them into the task center's fields,
 * and clears both again in unbind.
 */
package com.ixlalia.ralralia.view.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixlalia.ralralia.R;

public class TaskCenterActivity$$ViewBinder<T extends com.ixlalia.ralralia.view.activity.TaskCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.newTask, "field 'newTask'");
    target.newTask = finder.castView(view, R.id.newTask, "field 'newTask'");
    view = finder.findRequiredView(source, R.id.task_list, "field 'taskList'");
    target.taskList = finder.castView(view, R.id.task_list, "field 'taskList'");
  }

  @Override public void unbind(T target) {
    target.newTask = null;
    target.taskList = null;
  }
}
