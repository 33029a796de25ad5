-- peapp_abbreviations_ver_01.sqlite: piping abbreviations (short) and their full forms (long).
-- Built by DatabaseHandler on first open.
CREATE TABLE piping_abbreviations (_id INTEGER PRIMARY KEY, short TEXT, long TEXT);
INSERT INTO piping_abbreviations (_id, short, long) VALUES
(1, 'BOP', 'Bottom of Pipe'),
(2, 'BW', 'Butt Weld'),
(3, 'CS', 'Carbon Steel'),
(4, 'DN', 'Diameter Nominal'),
(5, 'ERW', 'Electric Resistance Welded'),
(6, 'FF', 'Flat Face'),
(7, 'LJ', 'Lap Joint'),
(8, 'NDT', 'Non-Destructive Testing'),
(9, 'NPS', 'Nominal Pipe Size'),
(10, 'P&ID', 'Piping and Instrumentation Diagram'),
(11, 'PWHT', 'Post Weld Heat Treatment'),
(12, 'RF', 'Raised Face'),
(13, 'RTJ', 'Ring Type Joint'),
(14, 'SMLS', 'Seamless'),
(15, 'SO', 'Slip On'),
(16, 'SS', 'Stainless Steel'),
(17, 'SW', 'Socket Weld'),
(18, 'TOS', 'Top of Steel'),
(19, 'WN', 'Weld Neck');
