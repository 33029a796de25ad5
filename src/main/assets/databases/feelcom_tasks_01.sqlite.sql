-- feelcom_tasks_01.sqlite: the task manager (Piping TODO). One row per task.
-- category: always 'miscellaneous'. starred 0/1. duedate and creationdate: ms since the epoch,
-- duedate 0 = no due date. allday 1 = a date only, 0 = a planned time is set.
-- done: 1 = pending, 3 = completed. The app starts with no tasks.
CREATE TABLE todo (
  _id INTEGER PRIMARY KEY AUTOINCREMENT,
  category TEXT NOT NULL DEFAULT 'miscellaneous',
  task TEXT NOT NULL DEFAULT '',
  note TEXT NOT NULL DEFAULT '',
  starred INTEGER NOT NULL DEFAULT 0,
  duedate INTEGER NOT NULL DEFAULT 0,
  creationdate INTEGER NOT NULL DEFAULT 0,
  allday INTEGER NOT NULL DEFAULT 1,
  done INTEGER NOT NULL DEFAULT 1
);
