-- peapp_checklists_ver_02.sqlite: checklist items; the app writes done ('1' ticked, '0' not).
-- Built by DatabaseHandler on first open. category: equal to the filter of its
-- 'Piping Checklists' row in piping_contents.
CREATE TABLE piping_checklists (_id INTEGER PRIMARY KEY, category TEXT, serial TEXT, checklist_entry TEXT, done TEXT DEFAULT '0');
INSERT INTO piping_checklists (_id, category, serial, checklist_entry, done) VALUES
(1, 'hydrotest', '1', 'All welding, heat treatment and examination of the test loop are complete and accepted.', '0'),
(2, 'hydrotest', '2', 'Test pressure is not less than 1.5 times the design pressure, raised by the ratio of allowable stresses at test and design temperature (ASME B31.3 345.4.2).', '0'),
(3, 'hydrotest', '3', 'Calibrated pressure gauges are fitted, with a range of about twice the test pressure.', '0'),
(4, 'hydrotest', '4', 'Vents are open at the high points and drains at the low points for filling and draining.', '0'),
(5, 'hydrotest', '5', 'Equipment, instruments and expansion joints not rated for the test pressure are removed or isolated.', '0'),
(6, 'hydrotest', '6', 'Test pressure is held for at least 10 minutes before all joints are examined (ASME B31.3 345.2.2).', '0'),
(7, 'isometric', '1', 'Line number, service, size and piping class agree with the P&ID and the line list.', '0'),
(8, 'isometric', '2', 'North arrow, coordinates and elevations are shown.', '0'),
(9, 'isometric', '3', 'The bill of materials matches the components drawn.', '0'),
(10, 'isometric', '4', 'Shop and field welds are marked and numbered.', '0'),
(11, 'isometric', '5', 'Insulation, painting and test pressure are given in the title block.', '0'),
(12, 'supports', '1', 'Support spans are within the allowable span for the pipe size and its contents.', '0'),
(13, 'supports', '2', 'Guides and line stops are placed as the stress analysis requires.', '0'),
(14, 'supports', '3', 'Supports near pump and compressor nozzles keep nozzle loads within the allowables.', '0'),
(15, 'supports', '4', 'Insulated lines rest on shoes or saddles.', '0');
