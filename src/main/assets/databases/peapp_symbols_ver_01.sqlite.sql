-- peapp_symbols_ver_01.sqlite: piping symbols listed under Piping Symbols. Built by
-- DatabaseHandler on first open.

-- One row per symbol. filter: the filter of its piping_contents row (also the asset folder
-- symbols/<filter>/); title: the symbol's name, whose image is the title lower-cased with spaces
-- as '_' plus '.jpg'; doctype: the drawing it is used on; bigsymbolavailable: 'yes' when a large
-- image (<same name>_large.jpg) is on the image server.
CREATE TABLE piping_symbols (
  _id INTEGER PRIMARY KEY,
  doctype TEXT NOT NULL DEFAULT '',
  filter TEXT NOT NULL DEFAULT '',
  title TEXT NOT NULL DEFAULT '',
  bigsymbolavailable TEXT NOT NULL DEFAULT 'no'
);

INSERT INTO piping_symbols (_id, doctype, filter, title, bigsymbolavailable) VALUES
(1, 'P&ID', 'valves', 'Gate Valve', 'yes'),
(2, 'P&ID', 'valves', 'Globe Valve', 'yes'),
(3, 'P&ID', 'valves', 'Check Valve', 'no'),
(4, 'P&ID', 'valves', 'Ball Valve', 'yes'),
(5, 'P&ID', 'valves', 'Butterfly Valve', 'no'),
(6, 'P&ID', 'valves', 'Plug Valve', 'no'),
(7, 'Isometric', 'fittings', '90 Degree Elbow', 'yes'),
(8, 'Isometric', 'fittings', 'Equal Tee', 'no'),
(9, 'Isometric', 'fittings', 'Concentric Reducer', 'yes'),
(10, 'Isometric', 'fittings', 'Weld Neck Flange', 'no'),
(11, 'Isometric', 'fittings', 'Cap', 'no');
