-- peapp_youtube_ver_01.sqlite: the Piping Videos lists. Built by DatabaseHandler on first open.

-- One row per video. category: the filter of its piping_contents row; youtube_id: the id of
-- the video on YouTube (its thumbnail is img.youtube.com/vi/<id>/default.jpg).
CREATE TABLE piping_youtube (
  _id INTEGER PRIMARY KEY,
  category TEXT NOT NULL DEFAULT '',
  title TEXT NOT NULL DEFAULT '',
  detail TEXT NOT NULL DEFAULT '',
  youtube_id TEXT NOT NULL DEFAULT ''
);

INSERT INTO piping_youtube (_id, category, title, detail, youtube_id) VALUES
(1, 'design', 'Pipe Rack Layout', 'Spacing of lines on a pipe rack, tiers and the width of the rack', 'Xq3RkPi7tLw'),
(2, 'design', 'Pump Suction and Discharge Piping', 'Straight run before the pump, eccentric reducer flat side up and strainer location', 'bN8vJm2cPaE'),
(3, 'design', 'Plot Plan Basics', 'How equipment is arranged on a plot plan for access, safety and piping economy', 'Tz5hWq9LkfM'),
(4, 'valves', 'How a Gate Valve Works', 'The wedge moves across the flow; used fully open or fully closed', 'Gv4eRt7YuIo'),
(5, 'valves', 'How a Globe Valve Works', 'The disc moves against a seat in line with the flow, so it throttles well', 'Hc2pLs8NdQw'),
(6, 'valves', 'How a Check Valve Works', 'Swing and lift check valves let flow pass one way only', 'Kd7wZx3MbVr');
